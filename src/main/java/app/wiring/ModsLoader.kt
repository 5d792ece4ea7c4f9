/*
 * Builds a Volley request queue from the given context once, at construction, and keeps it in
 * requestPool.
 */
package app.wiring

import android.content.Context
import ads.AdHelper
import com.android.volley.RequestQueue
import network.RequestQueues

class ModsLoader(
    val context: Context,
    val adHelper: AdHelper
) {
    var requestPool: RequestQueue = RequestQueues.create(context)
}

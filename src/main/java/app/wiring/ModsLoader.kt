package app.wiring

import android.content.Context
import ads.AdHelper
import com.android.volley.RequestQueue
import requests.RequestFactory

class ModsLoader(
    val context: Context,
    val adHelper: AdHelper
) {
    /**
     * Built from context at construction; being a var, it can be replaced later.
     */
    var requestPool: RequestQueue = RequestFactory.create(context)
}

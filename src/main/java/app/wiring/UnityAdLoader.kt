package app.wiring

import android.content.Context
import com.android.volley.RequestQueue
import requests.RequestFactory

class UnityAdLoader(
    val context: Context,
    val unityListener: com.google.ads.mediation.unity.b_2
) {
    /**
     * Built from context at construction; being a var, it can be replaced later.
     */
    var requestPool: RequestQueue = RequestFactory.create(context)
}

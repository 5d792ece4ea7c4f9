/*
 * Mediation adapter that loads a full-screen video through the Pangle SDK and shows it on request.
 * loadInterstitial checks the server extras, keeps the activity and the video listener, and hands
 * a loader to PangleAdLoader, which starts the SDK first if it is not running. The loaded ad comes
 * back through the listener's lambda and is stored in ad. showInterstitial reads that stored
 * state, and onInvalidate clears it.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.yandex.mobile.ads.mediation.base.PangleAdLoader
import com.yandex.mobile.ads.mediation.base.PangleErrorFactory

/**
 * Created by the SDK by name. Starts Pangle with app_id, loads the full-screen video of placement_id (bid in
 * bid_response) and shows it on the loading activity.
 */
class PangleInterstitialAdapter : MediatedInterstitialAdapter() {

    val errorFactory = PangleErrorFactory()
    private var activity: Activity? = null
    private var videoListener: PangleFullScreenVideoListener? = null
    private var ad: TTFullScreenVideoAd? = null

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        val appId = serverExtras["app_id"]
        val codeId = serverExtras["placement_id"]
        // If either id is missing, the load fails at once with the generic load error before the
        // SDK is touched.
        if (appId == null || codeId == null) {
            listener.onInterstitialFailedToLoad(errorFactory.createLoadError())
            return
        }
        // A context that is not an Activity leaves activity null.
        activity = context as? Activity
        val fullScreenListener = PangleFullScreenVideoListener(listener, errorFactory) { ad = it }
        videoListener = fullScreenListener
        // A missing bid becomes an empty string rather than null.
        val bid = serverExtras["bid_response"].orEmpty()
        PangleAdLoader().loadAd(
            context, appId, PangleFullScreenLoader(context, codeId, bid, fullScreenListener, listener, this)
        )
    }

    override fun showInterstitial() {
        // Does nothing until the listener's lambda has stored a loaded ad, or after onInvalidate.
        ad?.run {
            setFullScreenVideoAdInteractionListener(videoListener)
            showFullScreenVideoAd(activity)
        }
    }

    override fun onInvalidate() {
        ad = null
        activity = null
    }
}

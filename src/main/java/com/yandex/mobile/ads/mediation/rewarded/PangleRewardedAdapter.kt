/*
 * Mediation adapter that loads a reward video through the Pangle SDK and shows it on the loading
 * activity. loadRewardedAd checks the server extras, keeps the activity and the rewarded listener,
 * and hands a PangleRewardedAdLoader to PangleAdLoader, which starts the SDK first if needed. The
 * listener hands the loaded ad back through a consumer object that stores it in ad. showRewardedAd
 * and onInvalidate then read and clear that state.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.yandex.mobile.ads.mediation.base.PangleAdLoader
import com.yandex.mobile.ads.mediation.base.PangleErrorFactory

/**
 * Created by the SDK by name. Starts Pangle with app_id, loads the reward video of placement_id (bid in
 * bid_response) and shows it on the loading activity.
 */
class PangleRewardedAdapter : MediatedRewardedAdapter() {

    val errorFactory = PangleErrorFactory()
    private var activity: Activity? = null
    private var videoListener: PangleRewardedAdListener? = null
    private var ad: TTRewardVideoAd? = null

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        val appId = serverExtras["app_id"]
        val codeId = serverExtras["placement_id"]
        // If either id is missing, the load fails at once with the generic load error and the SDK
        // is never started.
        if (appId == null || codeId == null) {
            listener.onRewardedAdFailedToLoad(errorFactory.createLoadError())
            return
        }
        // A context that is not an Activity leaves activity null.
        activity = context as? Activity
        val rewardedListener = PangleRewardedAdListener(
            listener, errorFactory,
            object : PangleRewardedAdListener.PangleLoadedAdConsumer {
                // Inside the anonymous object, plain this is the object itself, so the qualified
                // this is needed to store the ad on the adapter.
                override fun acceptLoadedAd(ad: TTRewardVideoAd) {
                    this@PangleRewardedAdapter.ad = ad
                }
            }
        )
        videoListener = rewardedListener
        // A missing bid becomes an empty string.
        val bid = serverExtras["bid_response"].orEmpty()
        PangleAdLoader().loadAd(
            context, appId, PangleRewardedAdLoader(context, codeId, bid, rewardedListener, listener, this)
        )
    }

    override fun showRewardedAd() {
        // Does nothing until acceptLoadedAd has run, or after onInvalidate has cleared ad.
        ad?.run {
            setRewardAdInteractionListener(videoListener)
            showRewardVideoAd(activity)
        }
    }

    override fun onInvalidate() {
        ad = null
        activity = null
    }
}

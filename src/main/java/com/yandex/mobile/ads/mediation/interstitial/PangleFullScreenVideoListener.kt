/*
 * Serves as both the load listener and the interaction listener for a Pangle full-screen video,
 * relaying events to the adapter listener. A loaded ad goes to the consumer before loaded is
 * reported. A click on the video bar reports both clicked and left-application. Caching,
 * completion and skip events are ignored.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.yandex.mobile.ads.mediation.base.PangleErrorFactory

class PangleFullScreenVideoListener(
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: PangleErrorFactory,
    private val loadedAdConsumer: PangleAdConsumer,
) : TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
        // The consumer is called first so the ad is already stored if a show is triggered from
        // inside the loaded callback.
        loadedAdConsumer.accept(ad)
        adapterListener.onInterstitialLoaded()
    }

    /**
     * Loaded is reported at load time, not after caching completes.
     */
    override fun onFullScreenVideoCached() {
        // Empty
    }

    /**
     * Every error reaching this method is reported as a load failure.
     */
    override fun onError(code: Int, message: String) {
        adapterListener.onInterstitialFailedToLoad(errorFactory.createError(code, message))
    }

    override fun onAdShow() {
        adapterListener.onInterstitialShown()
    }

    override fun onAdVideoBarClick() {
        adapterListener.onInterstitialClicked()
        adapterListener.onInterstitialLeftApplication()
    }

    override fun onAdClose() {
        adapterListener.onInterstitialDismissed()
    }

    override fun onVideoComplete() {
        // Empty
    }

    override fun onSkippedVideo() {
        // Empty
    }

    fun interface PangleAdConsumer {
        fun accept(ad: TTFullScreenVideoAd)
    }

}

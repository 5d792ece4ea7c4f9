/*
 * Maps MBridge interstitial video callbacks onto the adapter listener. Only onVideoLoadSuccess
 * reports loaded, so onLoadSuccess alone does not count as ready. A show reports both shown and an
 * impression, and a click reports both clicked and left-application. Show failures, completion,
 * end card and reward events produce no adapter call.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.yandex.mobile.ads.mediation.base.MBridgeErrorFactory
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class MBridgeInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val errorFactory: MBridgeErrorFactory,
): InterstitialVideoListener {

    override fun onLoadSuccess(ids: MBridgeIds?) {
        // Empty
    }

    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        adapterListener.onInterstitialLoaded()
    }

    /**
     * A null SDK message is replaced with "Failed to load ad" before the load error is built.
     */
    override fun onVideoLoadFail(ids: MBridgeIds?, errorMessage: String?) {
        adapterListener.onInterstitialFailedToLoad(
            errorFactory.createLoadError(errorMessage ?: "Failed to load ad")
        )
    }

    override fun onAdShow(ids: MBridgeIds?) {
        adapterListener.onInterstitialShown()
        adapterListener.onAdImpression()
    }

    /**
     * A failed show reports nothing, so the adapter listener receives neither shown nor a failure
     * in that case.
     */
    override fun onShowFail(ids: MBridgeIds?, errorMessage: String?) {
        // Empty
    }

    override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
        adapterListener.onInterstitialDismissed()
    }

    override fun onVideoAdClicked(ids: MBridgeIds?) {
        adapterListener.onInterstitialClicked()
        adapterListener.onInterstitialLeftApplication()
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
        // Empty
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
        // Empty
    }

    override fun onAdCloseWithIVReward(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
        // Empty
    }

}

/*
 * Maps MBridge reward-video callbacks onto the mediation adapter listener. Loading is reported
 * only once the video itself has loaded. On close, the reward is reported first, if the view was
 * complete, and the dismissal follows. Showing also counts as an impression, and a click also
 * counts as leaving the application.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.yandex.mobile.ads.mediation.base.MBridgeErrorFactory

internal class MBridgeRewardedListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: MBridgeErrorFactory,
) : RewardVideoListener {

    override fun onAdShow(ids: MBridgeIds?) {
        adapterListener.onRewardedAdShown()
        adapterListener.onAdImpression()
    }

    override fun onLoadSuccess(ids: MBridgeIds?) = Unit

    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        adapterListener.onRewardedAdLoaded()
    }

    /**
     * A null SDK message is replaced with a fixed text, so the error always carries a description.
     */
    override fun onVideoLoadFail(ids: MBridgeIds?, errorMsg: String?) {
        adapterListener.onRewardedAdFailedToLoad(
            errorFactory.createError(errorMsg ?: "Failed to load ad")
        )
    }

    override fun onShowFail(ids: MBridgeIds?, errorMsg: String?) = Unit

    override fun onVideoAdClicked(ids: MBridgeIds?) {
        adapterListener.onRewardedAdClicked()
        adapterListener.onRewardedAdLeftApplication()
    }

    override fun onVideoComplete(ids: MBridgeIds?) = Unit

    /**
     * A reward is sent only for a completed view, and the amount string must parse as an Int with
     * a non-null name, otherwise onRewarded gets null; for example, amount "5" named "gold" gives
     * MediatedReward(5, "gold"), while amount "abc" gives null.
     */
    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
        if (info != null && info.isCompleteView) {
            val mediatedReward = info.rewardAmount
                .toIntOrNull()
                ?.let { amount -> info.rewardName?.let { MediatedReward(amount, it) } }

            adapterListener.onRewarded(mediatedReward)
        }
        adapterListener.onRewardedAdDismissed()
    }

    override fun onEndcardShow(ids: MBridgeIds?) = Unit
}

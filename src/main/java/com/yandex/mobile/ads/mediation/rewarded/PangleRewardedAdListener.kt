/*
 * Implements both Pangle's reward-video load listener and its interaction listener, forwarding
 * every outcome to the mediation adapter listener. A loaded ad goes to the consumer before loaded
 * is reported, and a null ad becomes a load error. Interaction events map to shown, clicked plus
 * left application, dismissed, and rewarded.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.yandex.mobile.ads.mediation.base.PangleErrorFactory

internal class PangleRewardedAdListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: PangleErrorFactory,
    private val loadedAdConsumer: PangleLoadedAdConsumer
) : TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * Handing the ad to the consumer first means the owner already holds it by the time the loaded
     * callback reaches mediation.
     */
    override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
        ttRewardVideoAd?.let {
            loadedAdConsumer.acceptLoadedAd(it)
            adapterListener.onRewardedAdLoaded()
        } ?: run {
            adapterListener.onRewardedAdFailedToLoad(
                errorFactory.createLoadError()
            )
        }
    }

    override fun onError(code: Int, message: String) {
        adapterListener.onRewardedAdFailedToLoad(
            errorFactory.createError(code, message)
        )
    }

    override fun onAdShow() = adapterListener.onRewardedAdShown()

    override fun onAdVideoBarClick() = with(adapterListener) {
        onRewardedAdClicked()
        onRewardedAdLeftApplication()
    }

    override fun onAdClose() = adapterListener.onRewardedAdDismissed()

    /**
     * Only a verified reward is forwarded; for example, verified with amount 3 and name "coins"
     * gives MediatedReward(3, "coins"). An unverified reward sends nothing, and code and msg are
     * not used either way.
     */
    override fun onRewardVerify(rewardVerified: Boolean, rewardAmount: Int, rewardName: String, code: Int, msg: String) {
        if (rewardVerified) {
            adapterListener.onRewarded(
                MediatedReward(
                    amount = rewardAmount,
                    type = rewardName
                )
            )
        }
    }

    override fun onRewardVideoCached() = Unit
    override fun onVideoError() = Unit
    override fun onSkippedVideo() = Unit
    override fun onVideoComplete() = Unit

    internal interface PangleLoadedAdConsumer {
        fun acceptLoadedAd(ad: TTRewardVideoAd)
    }
}

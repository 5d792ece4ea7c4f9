/*
 * Translates AdColony interstitial and reward callbacks into calls on the mediation adapter
 * listener, so one object serves as both the ad's event listener and its reward listener. Loading
 * ends in one of two ways: the filled ad is handed to the loaded-ad consumer and then reported as
 * loaded, or a load error is reported. Display events then map one to one onto shown, clicked,
 * left-application and dismissed. Rewards arrive through a separate callback and are passed on
 * with the SDK's amount and name.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyReward
import com.adcolony.sdk.AdColonyRewardListener
import com.adcolony.sdk.AdColonyZone
import com.yandex.mobile.ads.mediation.base.AdColonyErrorFactory

internal class AdColonyRewardedAdListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: AdColonyErrorFactory,
    private val loadedAdConsumer: AdColonyLoadedAdConsumer
) : AdColonyInterstitialListener(), AdColonyRewardListener {

    override fun onRequestFilled(interstitial: AdColonyInterstitial?) {
        // A filled request that delivers a null interstitial counts as a load error, so the
        // consumer only ever receives a non-null ad, and receives it before loaded is reported.
        interstitial?.let {
            loadedAdConsumer.acceptLoadedAd(interstitial)
            adapterListener.onRewardedAdLoaded()
        } ?: run {
            adapterListener.onRewardedAdFailedToLoad(
                errorFactory.createLoadError()
            )
        }
    }

    /**
     * A no-fill answer is reported with its own no-fill error, which is distinct from the generic
     * load error used when a filled request delivers a null ad.
     */
    override fun onRequestNotFilled(zone: AdColonyZone?) {
        adapterListener.onRewardedAdFailedToLoad(
            errorFactory.createNoFillError()
        )
    }

    override fun onOpened(interstitial: AdColonyInterstitial?) {
        adapterListener.onRewardedAdShown()
    }

    override fun onClosed(interstitial: AdColonyInterstitial?) {
        adapterListener.onRewardedAdDismissed()
    }

    override fun onLeftApplication(interstitial: AdColonyInterstitial?) {
        adapterListener.onRewardedAdLeftApplication()
    }

    override fun onClicked(interstitial: AdColonyInterstitial?) {
        adapterListener.onRewardedAdClicked()
    }

    override fun onIAPEvent(interstitial: AdColonyInterstitial?, productId: String?, engagementType: Int) =
        Unit

    override fun onExpiring(interstitial: AdColonyInterstitial?) = Unit

    /**
     * Amount and name are copied unchanged; for example, an SDK reward of 10 named "coins" becomes
     * MediatedReward(10, "coins").
     */
    override fun onReward(reward: AdColonyReward) {
        val mediatedReward = MediatedReward(
            amount = reward.rewardAmount,
            type = reward.rewardName
        )
        adapterListener.onRewarded(mediatedReward)
    }

    /**
     * Implemented by the owner of this listener to keep the loaded interstitial for showing; the
     * listener itself stores no ad.
     */
    internal interface AdColonyLoadedAdConsumer {
        fun acceptLoadedAd(ad: AdColonyInterstitial)
    }
}

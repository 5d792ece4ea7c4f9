/*
 * Serves as both Vungle's load callback and its play callback, forwarding each event to the
 * mediation adapter listener. Start maps to shown, viewed to impression, and end to dismissed,
 * while the reward is forwarded as null with no amount or type.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.VungleErrorFactory

internal class VungleRewardedListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: VungleErrorFactory,
) : LoadAdCallback, PlayAdCallback {

    /**
     * A load callback alone is not enough: the ad counts as loaded only if Vungle also reports it
     * can be played, otherwise a generic load error is sent.
     */
    override fun onAdLoad(id: String) {
        if (Vungle.canPlayAd(id)) {
            adapterListener.onRewardedAdLoaded()
        } else {
            adapterListener.onRewardedAdFailedToLoad(
                errorFactory.createLoadError()
            )
        }
    }

    override fun onError(id: String, exception: VungleException) {
        adapterListener.onRewardedAdFailedToLoad(
            errorFactory.createError(exception)
        )
    }

    override fun onAdStart(id: String?) = adapterListener.onRewardedAdShown()

    override fun onAdViewed(id: String?) = adapterListener.onAdImpression()

    override fun onAdLeftApplication(id: String?) = adapterListener.onRewardedAdLeftApplication()

    override fun onAdRewarded(id: String?) = adapterListener.onRewarded(null)

    override fun onAdClick(id: String?) = adapterListener.onRewardedAdClicked()

    override fun onAdEnd(id: String?) = adapterListener.onRewardedAdDismissed()

    /**
     * The three-argument end callback does nothing, so dismissal is reported only through the
     * single-argument onAdEnd.
     */
    override fun onAdEnd(id: String?, completed: Boolean, clicked: Boolean) = Unit
    override fun creativeId(id: String?) = Unit
}

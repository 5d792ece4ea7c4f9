/*
 * Acts as both the load callback and the play callback for a Vungle interstitial placement,
 * forwarding events to the adapter listener. A load counts as loaded only when Vungle.canPlayAd
 * confirms the placement is playable. Start, the id-only end, click, left-application and viewed
 * map to shown, dismissed, clicked, left-application and impression.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.VungleErrorFactory
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class VungleInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val errorFactory: VungleErrorFactory
) : LoadAdCallback, PlayAdCallback{

    override fun onAdLoad(id: String) {
        // A load callback for an ad that cannot be played becomes a generic error instead of a
        // loaded event.
        if (Vungle.canPlayAd(id)) {
            adapterListener.onInterstitialLoaded()
        } else {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createError())
        }
    }

    /**
     * This single override answers onError for both callback interfaces, so a playback error is
     * also reported as a load failure.
     */
    override fun onError(id: String, exception: VungleException) {
        adapterListener.onInterstitialFailedToLoad(errorFactory.createError(exception))
    }

    override fun onAdStart(id: String?) {
        adapterListener.onInterstitialShown()
    }

    /**
     * Dismissal is reported by the id-only onAdEnd overload; this overload reports nothing.
     */
    override fun onAdEnd(placementId: String?, wasSuccessfulView: Boolean, wasCallToActionClicked: Boolean) {
        // Empty as not used
    }

    override fun onAdEnd(id: String?) {
        adapterListener.onInterstitialDismissed()
    }

    override fun onAdClick(id: String?) {
        adapterListener.onInterstitialClicked()
    }

    override fun onAdLeftApplication(placementId: String?) {
        adapterListener.onInterstitialLeftApplication()
    }

    override fun onAdRewarded(id: String?) {
        // Empty as not used
    }

    /**
     * The impression is reported when the ad is viewed, separately from onAdStart.
     */
    override fun onAdViewed(id: String?) {
        adapterListener.onAdImpression()
    }

    override fun creativeId(id: String?) {
        // Empty as not used
    }
}

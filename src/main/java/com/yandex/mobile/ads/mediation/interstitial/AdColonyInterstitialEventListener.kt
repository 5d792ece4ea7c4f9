/*
 * Translates AdColony interstitial events into calls on the mediation adapter listener. A filled
 * request becomes loaded, and a no-fill or a null ad becomes a load failure. Opened, closed,
 * clicked and left-application map to shown, dismissed, clicked and left-application. Expiry and
 * in-app purchase events produce no adapter call.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.yandex.mobile.ads.mediation.base.AdColonyErrorFactory
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

internal class AdColonyInterstitialEventListener(
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val errorFactory: AdColonyErrorFactory,
    private val loadedAdConsumer: AdColonyAdConsumer,
) : AdColonyInterstitialListener() {

    override fun onRequestFilled(ad: AdColonyInterstitial?) {
        // The consumer receives the ad before loaded is reported, so a show from that callback
        // finds it. A null ad is reported as a generic load error.
        if (ad != null) {
            loadedAdConsumer.accept(ad)
            adapterListener.onInterstitialLoaded()
        } else {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createError())
        }
    }

    override fun onRequestNotFilled(zone: AdColonyZone?) {
        // The zone is not inspected, so every no-fill produces the same not-filled error.
        adapterListener.onInterstitialFailedToLoad(errorFactory.createNotFilledError())
    }

    /**
     * Expiry of a loaded ad is not passed on, so the adapter listener is not told when a loaded ad
     * can no longer be shown.
     */
    override fun onExpiring(ad: AdColonyInterstitial?) {
        // Empty
    }

    override fun onOpened(ad: AdColonyInterstitial?) {
        adapterListener.onInterstitialShown()
    }

    override fun onClosed(ad: AdColonyInterstitial?) {
        adapterListener.onInterstitialDismissed()
    }

    override fun onClicked(ad: AdColonyInterstitial?) {
        adapterListener.onInterstitialClicked()
    }

    override fun onLeftApplication(ad: AdColonyInterstitial?) {
        adapterListener.onInterstitialLeftApplication()
    }

    override fun onIAPEvent(ad: AdColonyInterstitial?, productId: String?, engagementType: Int) {
        // Empty
    }

    /**
     * Receives the filled ad so the owner can show it later.
     */
    fun interface AdColonyAdConsumer {
        fun accept(ad: AdColonyInterstitial)
    }
}

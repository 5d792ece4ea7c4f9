/*
 * Defers a Vungle interstitial load until SDK initialization finishes. Success starts loading the
 * placement with the interstitial listener, and failure reports a load error built by the
 * adapter's error factory.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.vungle.warren.Vungle
import com.yandex.mobile.ads.mediation.base.VungleInitializer
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class VungleLoadAfterInitCallback(
    private val placementId: String,
    private val loadCallback: VungleInterstitialListener,
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val adapter: VungleInterstitialAdapter
) : VungleInitializer.InitializationCallback {

    override fun onSuccess() {
        // Load results then arrive at loadCallback.
        Vungle.loadAd(placementId, loadCallback)
    }

    override fun onError(exception: Exception) {
        adapterListener.onInterstitialFailedToLoad(adapter.errorFactory.createError(exception))
    }

}

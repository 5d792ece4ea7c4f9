/*
 * Maps Tapjoy placement callbacks onto the interstitial adapter listener. Loading happens in two
 * stages. A successful request with no content available fails at once, and otherwise
 * onContentReady reports loaded or failed depending on isContentReady. Show, dismiss and click
 * events are forwarded, while purchase and reward requests are ignored.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.yandex.mobile.ads.mediation.base.TapjoyErrorFactory
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class TapjoyInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val errorFactory: TapjoyErrorFactory
) : TJPlacementListener  {

    override fun onRequestSuccess(placement: TJPlacement) {
        // When content is available nothing is reported here, because the outcome comes later from
        // onContentReady.
        if (!placement.isContentAvailable) {
            adapterListener.onInterstitialFailedToLoad(errorFactory.createLoadError())
        }
    }

    override fun onRequestFailure(placement: TJPlacement, error: TJError) {
        // The Tapjoy error message is passed through into the load error.
        adapterListener.onInterstitialFailedToLoad(errorFactory.createLoadError(error.message))
    }

    override fun onContentReady(placement: TJPlacement) {
        // Content may be signalled without being ready, and that case is reported as a load
        // failure.
        if (placement.isContentReady) {
            adapterListener.onInterstitialLoaded()
        } else {
            adapterListener.onInterstitialFailedToLoad(
                errorFactory.createLoadError("Failed to load ad")
            )
        }
    }
    override fun onContentShow(placement: TJPlacement?) {
        adapterListener.onInterstitialShown()
    }

    override fun onContentDismiss(placement: TJPlacement?) {
        adapterListener.onInterstitialDismissed()
    }

    override fun onPurchaseRequest(
        placement: TJPlacement?,
        actionRequest: TJActionRequest?,
        productId: String?
    ) {
        // Ignore
    }

    override fun onRewardRequest(
        placement: TJPlacement,
        actionRequest: TJActionRequest,
        itemId: String,
        quantity: Int
    ) {
        // Empty
    }

    /**
     * A click reports both clicked and left-application.
     */
    override fun onClick(placement: TJPlacement?) {
        adapterListener.onInterstitialClicked()
        adapterListener.onInterstitialLeftApplication()
    }
}

/*
 * Adapts Tapjoy placement and video callbacks to the mediation adapter listener. A successful
 * request without available content counts as no-fill. Loaded is reported only when content
 * becomes ready, and a ready callback without ready content is a load error. Display events map
 * onto shown, clicked plus left application, and dismissed. A completed video counts as the reward
 * and is sent without an amount or type.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPlacementVideoListener
import com.yandex.mobile.ads.mediation.base.TapjoyErrorFactory

internal class TapjoyRewardedListener(
    private val adapterListener: MediatedRewardedAdapterListener,
    private val errorFactory: TapjoyErrorFactory
) : TJPlacementListener,
    TJPlacementVideoListener{

    /**
     * A successful request with content available reports nothing here; the load result comes
     * later from onContentReady.
     */
    override fun onRequestSuccess(placement: TJPlacement) {
        if (!placement.isContentAvailable) {
            adapterListener.onRewardedAdFailedToLoad(
                errorFactory.createNoFillError()
            )
        }
    }

    override fun onRequestFailure(placement: TJPlacement, error: TJError) {
        adapterListener.onRewardedAdFailedToLoad(
            errorFactory.createError(error.message)
        )
    }

    override fun onContentReady(placement: TJPlacement) {
        if (placement.isContentReady) {
            adapterListener.onRewardedAdLoaded()
        } else {
            adapterListener.onRewardedAdFailedToLoad(
                errorFactory.createError("Failed to load ad")
            )
        }
    }

    override fun onContentShow(placement: TJPlacement?) {
        adapterListener.onRewardedAdShown()
    }

    override fun onClick(placement: TJPlacement?) = with(adapterListener) {
        onRewardedAdClicked()
        onRewardedAdLeftApplication()
    }

    override fun onContentDismiss(placement: TJPlacement?) {
        adapterListener.onRewardedAdDismissed()
    }

    override fun onPurchaseRequest(placement: TJPlacement?, request: TJActionRequest?, productId: String?) = Unit
    override fun onRewardRequest(placement: TJPlacement, request: TJActionRequest, itemId: String, quantity: Int) = Unit

    override fun onVideoStart(placement: TJPlacement) = Unit
    override fun onVideoError(placement: TJPlacement, error: String) = Unit
    /**
     * The reward is passed as null because this callback carries no amount or name.
     */
    override fun onVideoComplete(placement: TJPlacement) {
        adapterListener.onRewarded(null)
    }
}

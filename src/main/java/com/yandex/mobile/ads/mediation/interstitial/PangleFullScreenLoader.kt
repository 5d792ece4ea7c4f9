/*
 * Issues a bid-based Pangle full-screen video load when its loadAd callback runs, and turns errors
 * passed to onError into interstitial load failures. The result of the load itself arrives at the
 * supplied PangleFullScreenVideoListener, not here.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.yandex.mobile.ads.mediation.base.PangleAdLoader
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class PangleFullScreenLoader(
    private val context: Context,
    private val codeId: String,
    private val bidResponse: String,
    private val fullScreenListener: PangleFullScreenVideoListener,
    private val adapterListener: MediatedInterstitialAdapterListener,
    private val adapter: PangleInterstitialAdapter
) : PangleAdLoader.PangleLoadCallback {

    /**
     * The error is built by the adapter's errorFactory from the numeric code and the message.
     */
    override fun onError(code: Int, message: String) {
        adapterListener.onInterstitialFailedToLoad(
            adapter.errorFactory.createError(code, message)
        )
    }

    /**
     * The AdSlot carries the code id together with the bid response. The native loader is created
     * from the context given to this class.
     */
    override fun loadAd() {
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(
            AdSlot.Builder()
                .setCodeId(codeId)
                .withBid(bidResponse)
                .build(),
            fullScreenListener
        )
    }

}

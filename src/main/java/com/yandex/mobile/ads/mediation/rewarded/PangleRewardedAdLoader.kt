/*
 * Issues a Pangle rewarded-video load for one code ID and bid when the loader callback asks for
 * it, and routes the SDK's answer to the rewarded listener. Loader errors become mediation load
 * failures through the adapter's error factory.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.yandex.mobile.ads.mediation.base.PangleAdLoader

internal class PangleRewardedAdLoader(
    private val context: Context,
    private val codeId: String,
    private val bid: String,
    private val videoListener: PangleRewardedAdListener,
    private val adapterListener: MediatedRewardedAdapterListener,
    private val adapter: PangleRewardedAdapter,
) : PangleAdLoader.PangleLoadCallback {

    /**
     * Each call creates a new ad-native object from the context and sends it a slot built from
     * codeId and bid.
     */
    override fun loadAd() {
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(codeId)
                .withBid(bid)
                .build(),
            videoListener
        )
    }

    override fun onError(code: Int, message: String) {
        adapterListener.onRewardedAdFailedToLoad(adapter.errorFactory.createError(code, message))
    }
}

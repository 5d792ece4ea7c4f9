/*
 * Starts a Vungle load for the placement once SDK initialization succeeds, with the rewarded
 * listener receiving the load result. An initialization error is reported as a mediation load
 * failure built by the adapter's error factory.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.vungle.warren.Vungle
import com.yandex.mobile.ads.mediation.base.VungleInitializer

internal class VungleRewardedAdLoader(
    private val placementId: String,
    private val callback: VungleRewardedListener,
    private val listener: MediatedRewardedAdapterListener,
    private val adapter: VungleRewardedAdapter
) : VungleInitializer.InitializationCallback {

    override fun onSuccess() {
        Vungle.loadAd(placementId, callback)
    }

    override fun onError(vungleInitError: Exception) {
        listener.onRewardedAdFailedToLoad(adapter.errorFactory.createError(vungleInitError))
    }
}

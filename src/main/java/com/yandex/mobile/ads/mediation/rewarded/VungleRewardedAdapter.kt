/*
 * Mediation adapter that loads a Vungle placement once the SDK is initialized and plays it as a
 * rewarded ad. loadRewardedAd parses the extras into a placement id and builds a listener for
 * results. It also builds a VungleRewardedAdLoader, which itself serves as the init callback. The
 * listener goes to playAd on show, and the loader goes to removeInitCallback on invalidate.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.vungle.warren.Vungle
import com.yandex.mobile.ads.mediation.base.VungleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.VungleErrorFactory
import com.yandex.mobile.ads.mediation.base.VungleInitializer
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleUserDataConfigurator

/**
 * Created by the SDK by name. Loads the placement once Vungle is initialized and plays it on show.
 */
class VungleRewardedAdapter : MediatedRewardedAdapter() {

    val errorFactory = VungleErrorFactory()
    private val initializer = VungleInitializer(VungleUserDataConfigurator())
    private var placementId = ""
    private var vungleListener: VungleRewardedListener? = null
    private var adLoader: VungleRewardedAdLoader? = null

    fun getAdapterInfo() = VungleAdapterInfoProvider().getAdapterInfo()

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        val parser = VungleMediationDataParser(localExtras, serverExtras)
        // Missing identifiers leave an empty placement id instead of failing here.
        placementId = parser.getIdentifiers()?.placementId.orEmpty()
        val callback = VungleRewardedListener(listener, errorFactory)
        val loader = VungleRewardedAdLoader(placementId, callback, listener, this)
        vungleListener = callback
        adLoader = loader
        try {
            // An IllegalArgumentException from initialize becomes onRewardedAdFailedToLoad, with
            // the exception's message as the description.
            initializer.initialize(parser, context, loader)
        } catch (e: IllegalArgumentException) {
            // No valid app and placement id pair
            listener.onRewardedAdFailedToLoad(errorFactory.createError(e))
        }
    }

    override fun showRewardedAd() {
        // canPlayAd guards the call, so showing before the placement is ready does nothing and
        // reports nothing.
        if (Vungle.canPlayAd(placementId)) Vungle.playAd(placementId, null, vungleListener)
    }

    override fun onInvalidate() {
        // Does nothing if no load has stored a loader yet.
        adLoader?.let(initializer::removeInitCallback)
    }
}

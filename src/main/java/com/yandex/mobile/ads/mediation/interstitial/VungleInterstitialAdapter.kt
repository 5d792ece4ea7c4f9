/*
 * Mediation adapter that loads a Vungle placement once the SDK is initialized and plays it on
 * show. loadInterstitial parses the extras into a placement id and builds a listener that reports
 * results. It also builds a callback that loads after initialization and keeps both objects.
 * showInterstitial passes the listener to playAd, and onInvalidate passes the callback to
 * removeInitCallback.
 */
package com.yandex.mobile.ads.mediation.interstitial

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
class VungleInterstitialAdapter : MediatedInterstitialAdapter() {

    val errorFactory = VungleErrorFactory()
    private val initializer = VungleInitializer(VungleUserDataConfigurator())
    /**
     * Stays empty until a load runs. If the parser finds no identifiers, orEmpty keeps it empty
     * instead of failing.
     */
    private var placementId = ""
    private var vungleListener: VungleInterstitialListener? = null
    private var initCallback: VungleLoadAfterInitCallback? = null

    fun getAdapterInfo() = VungleAdapterInfoProvider().getAdapterInfo()

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        val parser = VungleMediationDataParser(localExtras, serverExtras)
        placementId = parser.getIdentifiers()?.placementId.orEmpty()
        val loadCallback = VungleInterstitialListener(listener, errorFactory)
        val callback = VungleLoadAfterInitCallback(placementId, loadCallback, listener, this)
        vungleListener = loadCallback
        initCallback = callback
        try {
            // The catch turns the exception into onInterstitialFailedToLoad, with the exception's
            // message as the description.
            initializer.initialize(parser, context, callback)
        } catch (e: IllegalArgumentException) {
            // No valid app and placement id pair
            listener.onInterstitialFailedToLoad(errorFactory.createError(e))
        }
    }

    override fun showInterstitial() {
        // Guarded by canPlayAd, so a show before the placement is ready does nothing and reports
        // nothing.
        if (Vungle.canPlayAd(placementId)) Vungle.playAd(placementId, null, vungleListener)
    }

    override fun onInvalidate() {
        // Does nothing if no load has stored a callback yet.
        initCallback?.let(initializer::removeInitCallback)
    }
}

package adloader

import android.content.Context

/**
 * Holds the one fallback loader; AdConfig.load hands it the application context at start.
 */
object AdLoaderHolder {
    lateinit var context: Context

    private val loader by lazy { AdLoader(context, "demo-interstitial-yandex") }

    fun getAdLoader(): AdLoader = loader
}

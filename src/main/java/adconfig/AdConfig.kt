package adconfig

import adloader.AdLoaderHolder
import android.content.Context
import com.yandex.mobile.ads.common.MobileAds

/**
 * The last step of the ad set-up at start: the Yandex SDK, which the sticky banner and the
 * fallback loader use.
 */
class AdConfig {
    fun load(context: Context) {
        AdLoaderHolder.context = context
        MobileAds.initialize(context) {}
    }
}

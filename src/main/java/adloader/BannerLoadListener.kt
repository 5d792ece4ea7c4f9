package adloader

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import peldero.LoadCallback

/**
 * The Yandex side of ads.BannerAdListener: only load success and failure reach the callback.
 */
class BannerLoadListener(private val callback: LoadCallback) : BannerAdEventListener {
    override fun onAdLoaded() = callback.onSuccess()

    override fun onAdFailedToLoad(error: AdRequestError) = callback.onError()
}

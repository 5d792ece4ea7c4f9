package ads

import peldero.BannerAdLoader
import peldero.LoadCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Only load success and failure reach the callback; the other ad events are ignored.
 */
class BannerAdListener(callback: BannerAdLoader): AdListener() {

    private val callback: LoadCallback = callback

    override fun onAdLoaded() {
        callback.onSuccess()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        callback.onError()
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdImpression() {
    }

    override fun onAdOpened() {
    }
}

/*
 * Forwards a banner's load result to a LoadCallback, calling onSuccess when it loads and onError
 * when it fails; all other ad events are ignored.
 */
package ads

import peldero.LoadCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(private val callback: LoadCallback): AdListener() {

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

package adloader

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import peldero.CompletionListener

/**
 * The second-chance full-screen ad (a Yandex interstitial), used when the AdMob interstitial is missing.
 */
class AdLoader(private val context: Context, private val adUnitId: String) {
    private var ad: InterstitialAd? = null

    /**
     * Calls [listener] after the load whether it loaded or not, so the waiting action still runs.
     */
    fun load(listener: CompletionListener) {
        ad = null
        val next = InterstitialAd(context)
        next.setAdUnitId(adUnitId)
        next.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdLoaded() {
                ad = next
                listener.onComplete()
            }

            override fun onAdFailedToLoad(error: AdRequestError) = listener.onComplete()

            override fun onAdShown() {}

            override fun onAdDismissed() {}
        })
        next.loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows the loaded ad once; without one it does nothing.
     */
    fun show(activity: Activity) {
        ad?.show()
        ad = null
    }
}

/*
 * Keeps the latest loaded interstitial. loadAd replaces it asynchronously, and showAd attaches a
 * full-screen callback that clears it once the ad has been shown or has failed to show.
 */
package ads

import android.app.Activity
import android.content.Context
import peldero.LoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdManager {
    var interstitialAd: InterstitialAd? = null

    fun loadAd(context: Context) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            "ca-app-pub-0000000000000000/2222222222",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failed load drops any ad held from an earlier load.
                    interstitialAd = null
                }
            })
    }

    fun showAd(activity: Activity, callback: LoadCallback) {
        // apply returns the non-null ad, so onError runs only when no ad is loaded. The callback
        // is set before show so that dismissal events reach it.
        interstitialAd?.apply {
            fullScreenContentCallback = InterstitialFullScreenCallback(this@InterstitialAdManager, callback)
            interstitialAd?.show(activity)
        } ?: callback.onError()
    }
}

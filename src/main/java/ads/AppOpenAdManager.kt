/*
 * Holds at most one loaded app-open ad together with its load time. loadAd fills it
 * asynchronously, and AppOpenAdCallback clears it after each showing.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdManager {

    var ad: AppOpenAd? = null
    var isLoading = false
    var isShowing = false
    /**
     * Set when a load succeeds. isAdAvailable compares it to the current time, so an ad loaded
     * 14,400,000 ms (4 × 3600 × 1000) ago or earlier counts as expired.
     */
    var loadedTime:Long = 0L

    // A loaded ad is considered valid for four hours
    val isAdAvailable: Boolean
        get() = ad != null && (System.currentTimeMillis() - loadedTime) < 4 * 3600 * 1000L

    fun loadAd(context: Context) {
        // Skips overlapping requests and keeps a still-fresh ad; once the ad has expired, a new
        // one is loaded.
        if (isLoading || isAdAvailable) return

        isLoading = true
        val adRequest = AdRequest.Builder().build()

        AppOpenAd.load(
            context,
            "ca-app-pub-0000000000000000/1111111111",
            adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    ad = appOpenAd
                    isLoading = false
                    loadedTime = System.currentTimeMillis()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            })
    }

}

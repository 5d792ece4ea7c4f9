/*
 * Handles the full-screen events of an app-open ad. When the ad is dismissed or fails to show, it
 * clears the manager's ad and showing flags and the global full-screen flag. It then reports to
 * the retry callback and starts loading the next ad.
 */
package ads

import android.app.Activity
import app.quataza.zeffereoring.App
import app.quataza.zeffereoring.AdCounter
import peldero.ActivityRetryCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAdCallback(
    private val manager: AppOpenAdManager,
    private val callback: ActivityRetryCallback,
    private val activity: Activity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        manager.ad = null
        manager.isShowing = false
        App.isFullScreenAdShowing=false
        // Only a completed showing resets the counter; a failed show leaves it unchanged.
        AdCounter.count = 0
        callback.onSuccess()
        manager.loadAd(activity)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.ad = null
        manager.isShowing = false
        App.isFullScreenAdShowing=false
        callback.onError()
        manager.loadAd(activity)
    }

    override fun onAdShowedFullScreenContent() {
        App.isFullScreenAdShowing=true
    }
}

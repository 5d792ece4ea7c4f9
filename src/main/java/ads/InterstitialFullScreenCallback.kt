/*
 * Ends an interstitial showing by clearing the manager's ad and the global full-screen flag. It
 * then reports success on dismissal or an error on a failed show.
 */
package ads

import app.quataza.zeffereoring.App
import app.quataza.zeffereoring.AdCounter
import peldero.LoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialFullScreenCallback(
    private val manager: InterstitialAdManager,
    private val callback: LoadCallback
) : FullScreenContentCallback() {

    override fun onAdClicked() {
    }

    override fun onAdDismissedFullScreenContent() {
        manager.interstitialAd = null
        App.isFullScreenAdShowing=false
        // Only a dismissal resets the counter; unlike the app-open path, nothing here reloads an
        // ad.
        AdCounter.count = 0
        callback.onSuccess()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.interstitialAd = null
        App.isFullScreenAdShowing=false
        callback.onError()
    }

    override fun onAdImpression() {
    }

    override fun onAdShowedFullScreenContent() {
        App.isFullScreenAdShowing=true
    }
}

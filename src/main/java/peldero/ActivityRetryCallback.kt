/*
 * Success runs the optional action and zeroes AdCounter.count. Error instead tries to show an
 * interstitial, and an ActivityLoadCallback handles that attempt's outcome.
 */
package peldero

import android.app.Activity
import app.quataza.zeffereoring.AdCounter
import ads.AdHolder

class ActivityRetryCallback(
    private val activity: Activity,
    private val action: (() -> Unit)?,
) : LoadCallback
{
    override fun onError() = AdHolder.interstitialAdManager
        .showAd(activity, ActivityLoadCallback(activity, action))

    override fun onSuccess()
    {
        action?.invoke()
        AdCounter.count = 0
    }
}

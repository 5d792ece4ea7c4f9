/*
 * Load result handler whose success path runs the action and requests an interstitial load for the
 * activity.
 */
package peldero

import adloader.AdLoaderHolder
import android.app.Activity
import ads.AdHolder

class ActivityNavigationCallback(
    private val activity: Activity,
    private val action: () -> Unit
) : LoadCallback
{
    // Here the action is non-null, and neither branch resets AdCounter.count.
    override fun onError()
    {
        // On error the ad loader is asked to load, with an ActivityLoadCallback carrying the same
        // action to handle its completion.
        AdLoaderHolder.getAdLoader().load(ActivityLoadCallback(activity, action))
        AdHolder.interstitialAdManager.loadAd(activity)
    }

    override fun onSuccess()
    {
        action.invoke()
        AdHolder.interstitialAdManager.loadAd(activity)
    }
}

package peldero

import adloader.AdLoaderHolder
import android.app.Activity
import app.quataza.zeffereoring.AdCounter
import ads.AdHolder

class ActivityLoadCallback(private val activity: Activity, private val action: (() -> Unit)?) :
    LoadCallback, CompletionListener
{
    // The action runs first, then the loader's ad is shown. AdCounter.count is not reset here.
    override fun onComplete()
    {
        action?.invoke()
        AdLoaderHolder.getAdLoader().show(activity)
    }

    override fun onError()
    {
        // Falls back to the other loader while the next interstitial preloads.
        AdLoaderHolder.getAdLoader().load(ActivityCompletionCallback(activity, action))
        AdHolder.interstitialAdManager.loadAd(activity)
    }

    override fun onSuccess()
    {
        action?.invoke()
        AdHolder.interstitialAdManager.loadAd(activity)
        AdCounter.count = 0
    }
}

package peldero

import adloader.AdLoaderHolder
import android.app.Activity
import app.quataza.zeffereoring.AdCounter

class ActivityCompletionCallback(private val activity: Activity, private val action: (() -> Unit)?) :
    CompletionListener
{
    // Unlike ActivityLoadCallback.onComplete, this also resets AdCounter.adCounter.
    override fun onComplete()
    {
        action?.invoke()
        AdLoaderHolder.getAdLoader().show(activity)
        AdCounter.adCounter = 0
    }
}

/*
 * Completion hook that runs the optional action, then shows the held ad loader's ad over the given
 * activity.
 */
package peldero

import adloader.AdLoaderHolder
import android.app.Activity
import app.quataza.zeffereoring.AdCounter

class ActivityCompletionCallback(private val activity: Activity, private val action: (() -> Unit)?) :
    CompletionListener
{
    // Unlike ActivityLoadCallback.onComplete, this also resets AdCounter.count.
    override fun onComplete()
    {
        // A null action is skipped, but the ad is still shown.
        action?.invoke()
        AdLoaderHolder.getAdLoader().show(activity)
        AdCounter.count = 0
    }
}

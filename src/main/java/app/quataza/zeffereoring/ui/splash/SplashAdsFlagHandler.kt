/*
 * Stores the subscription flag in App and, for non-subscribers only, has the splash fragment set
 * up ads.
 */
package app.quataza.zeffereoring.ui.splash

import app.quataza.zeffereoring.App

class SplashAdsFlagHandler(
    private val fragment: SplashFragment
) : (Boolean) -> Unit {
    override fun invoke(subscribed: Boolean) {
        App.isSubscribed = subscribed
        if (!subscribed) {
            fragment.setupAdv()
        }
    }
}

/*
 * Starts the app and checks that it opens on the splash: the application is App, the splash
 * fragment is both the current destination and the screen shown, and its progress bar is visible.
 */
package app.quataza.zeffereoring

import android.view.View
import app.quataza.zeffereoring.ui.splash.SplashFragment
import micraft.zombies.apocalypse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.nav
import testsupport.screen
import testsupport.startApp

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsAndShowsTheSplash() {
        val activity = startApp()
        assertTrue(activity.application is App)
        assertEquals(R.id.splashFragment, activity.nav.currentDestination?.id)
        assertTrue(activity.screen is SplashFragment)
        // isShown needs the bar and all its parents to be visible, so this fails once the update
        // text has replaced the progress.
        assertTrue(activity.findViewById<View>(R.id.progressBarSplash).isShown)
    }
}

/*
 * Drives the splash screen under Robolectric against a local mods server and checks which screen
 * follows the availability check. Each test picks a server with useServer, starts the app, then
 * waits on the navigation destination or on views. The @Before resets fake billing and the shared
 * AvailModelHolder so one test's check result or purchase never reaches the next. The @After puts
 * the default server back.
 */
package app.quataza.zeffereoring.ui.splash

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.loading.AvailModelHolder
import app.quataza.zeffereoring.MainActivity
import app.quataza.zeffereoring.server.model.AvailModel
import com.android.billingclient.api.BillingClient
import java.io.File
import java.nio.file.Files
import micraft.zombies.apocalypse.R
import modserver.ModsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nav
import testsupport.screen
import testsupport.startApp
import testsupport.useServer
import testsupport.waitUntil

/** A mods server stand-in serving only the given data files (none: every request fails with 500). */
fun serverWith(vararg files: Pair<String, String>): ModsServer {
    // Each call gets a fresh temporary directory, so files written for one test are never served
    // to another.
    val dir = Files.createTempDirectory("mods").toFile()
    files.forEach { (name, text) -> File(dir, name).writeText(text) }
    return ModsServer.start(dir)
}

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Sentinel: if the holder still equals this after startup, no check result replaced it.
     */
    private val unchecked = AvailModel(false, "unchecked")

    @Before
    fun unpaid() {
        BillingClient.reset()
        // The holder is static state written by the splash check, so it must be reset before every
        // test.
        AvailModelHolder.availModel = unchecked
    }

    @After
    fun sampleServer() = useServer()

    /**
     * Polls through waitUntil until navigation reaches the given destination id, failing with the
     * "next screen" label otherwise.
     */
    private fun MainActivity.goesTo(id: Int) = waitUntil("next screen") { nav.currentDestination?.id == id }

    @Test
    fun checksThenOpensThePaywall() {
        useServer()
        val activity = startApp()
        activity.goesTo(R.id.subscriptionFragment)
        // With the default server the check succeeds, and the stored model is status true with an
        // empty url.
        assertEquals(AvailModel(true, ""), AvailModelHolder.availModel)
    }

    @Test
    fun statusFalseShowsTheUpdateInsteadOfLoading() {
        // The check file maps the app's package to status false plus an update url, which the
        // splash turns into the update button.
        useServer(serverWith("check.json" to """{"micraft.zombies.apocalypse": {"status": false, "url": "https://example.org/new"}}"""))
        val activity = startApp()
        val button = activity.findViewById<View>(R.id.buttonUpdate)
        waitUntil("update button") { button.isShown }
        assertEquals(activity.getString(R.string.update_text), activity.findViewById<TextView>(R.id.textViewMoto1).text)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.progressBarSplash).visibility)
        // Offering the update must also stop the fake loading progress, so its coroutine scope is
        // cancelled.
        assertTrue((activity.screen as SplashFragment).loadingImitator.scope.isCancelled)
        button.performClick()
        // The update click is expected to start an ACTION_VIEW intent carrying the url from
        // check.json.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/new", intent.dataString)
    }

    @Test
    fun failedCheckGoesOnAndSubscribedGoesHome() {
        // With no files every request returns 500. The splash still moves on, and with a purchase
        // present it goes home rather than to the paywall, leaving the sentinel in the holder.
        useServer(serverWith())
        BillingClient.addPurchase("sub_id")
        val activity = startApp()
        activity.goesTo(R.id.homeFragment)
        assertEquals(unchecked, AvailModelHolder.availModel)
    }
}

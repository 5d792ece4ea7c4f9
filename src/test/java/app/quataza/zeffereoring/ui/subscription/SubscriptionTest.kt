/*
 * Exercises the paywall screen against fake billing that offers product "sub_id" with given
 * pricing phases. The open helper starts the app and shows the paywall either in place of the
 * splash or stacked over a previous screen. Tests then check the rendered offer text, the purchase
 * flow through MainViewModel, the no-offer toast, and where closing or back leads. AdCounter is
 * reset on each open, so the interstitial counting can be asserted from zero.
 */
package app.quataza.zeffereoring.ui.subscription

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navOptions
import app.quataza.zeffereoring.AdCounter
import app.quataza.zeffereoring.App
import app.quataza.zeffereoring.MainActivity
import app.quataza.zeffereoring.billing.MainViewModel
import com.android.billingclient.api.BillingClient
import micraft.zombies.apocalypse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.idle
import testsupport.nav
import testsupport.startApp
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private lateinit var activity: MainActivity

    /**
     * Clears products and purchases so every test starts unpaid.
     */
    @Before
    fun unpaid() = BillingClient.reset()

    /** Starts the app and opens the paywall offering "sub_id" with [phases], over [previous] (none: alone). */
    private fun open(previous: Int?, vararg phases: Pair<String, String>) {
        // Each phase is an ISO-8601 period paired with a price. "P3D" then "P1W" is expected to
        // render as "3 days free, then $1.99 per week", and a single "P1M" as "$4.99 per month".
        BillingClient.addProduct("sub_id", *phases)
        // The counter is static and counts closes, so it is zeroed before every open.
        AdCounter.count = 0
        activity = startApp()
        // Popping the splash inclusively keeps back or close from ever returning to the splash.
        val alone = navOptions { popUpTo(R.id.splashFragment) { inclusive = true } }
        // With a previous screen, that screen replaces the splash and the paywall goes on top of
        // it, so leaving the paywall returns to it. Without one, the paywall itself replaces the
        // splash.
        previous?.let { activity.nav.navigate(it, null, alone) }
        activity.nav.navigate(R.id.subscriptionFragment, null, if (previous == null) alone else null)
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun at(id: Int) = waitUntil("destination") { activity.nav.currentDestination?.id == id }

    /**
     * Fetches the activity-scoped MainViewModel afresh on each access. It is only valid after open
     * has assigned activity.
     */
    private val model get() = ViewModelProvider(activity)[MainViewModel::class.java]

    @Test
    fun buyIsAcknowledgedSubscribesAndClosesToHomeWithoutAds() {
        open(null, "P3D" to "Free", "P1W" to "$1.99")
        assertEquals(activity.getString(R.string.subscription_header, activity.getString(R.string.app_name)), text(R.id.tvHeader))
        waitUntil("offer") { text(R.id.tvSubInfo) == "3 days free, then $1.99 per week" }
        // Makes the fake billing flow finish with a purchase. Left false, as in the next test, the
        // flow ends without buying.
        BillingClient.flowBuys = true
        click(R.id.btnTry)
        waitUntil("acknowledged") { model.purchaseAcknowledged.value }
        assertTrue(model.subscriptionFlag.value!! && App.isSubscribed)
        click(R.id.btnClose)
        at(R.id.homeFragment)
        // A subscribed user's close adds nothing to the interstitial counter and shows no banner.
        assertEquals(0, AdCounter.count)
        assertFalse(activity.findViewById<View>(R.id.frameBanner).isShown)
    }

    @Test
    fun onePhasePricesTheButtonAndACancelledFlowStaysUnpaid() {
        open(null, "P1M" to "$4.99")
        waitUntil("offer") { text(R.id.tvSubInfo) == "$4.99 per month" }
        assertEquals("Subscribe: $4.99 / month", text(R.id.btnTry))
        click(R.id.btnTry)
        idle()
        assertEquals(R.id.subscriptionFragment, activity.nav.currentDestination?.id)
        // A cancelled flow leaves both the subscription flag and the acknowledgement false.
        assertFalse(model.subscriptionFlag.value!! || model.purchaseAcknowledged.value)
    }

    @Test
    fun noOfferToastsAndLeaves() {
        // No phases are given, so there is no offer. The paywall shows the error toast and pops
        // back to the instruction screen.
        open(R.id.instructionFragment)
        at(R.id.instructionFragment)
        assertEquals(activity.getString(R.string.subscription_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closeAndBackGoToThePreviousScreenWithAnInterstitialEverySecondClose() {
        open(R.id.instructionFragment, "P1W" to "$1")
        click(R.id.btnClose)
        at(R.id.instructionFragment)
        // The first close only counts: 0 becomes 1.
        assertEquals(1, AdCounter.count)
        activity.nav.navigate(R.id.subscriptionFragment)
        idle()
        click(R.id.btnClose)
        at(R.id.instructionFragment)
        // The second close reaches the threshold, shows the interstitial and resets the counter to
        // 0.
        assertEquals("interstitial shown and closed", 0, AdCounter.count)
        activity.nav.navigate(R.id.subscriptionFragment)
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.instructionFragment)
        // Leaving by system back leaves the counter at 0.
        assertEquals(0, AdCounter.count)
    }
}

/*
 * Walks the instruction screen through its three pages, turned by Next, checking the indicator and
 * header of each page. It checks that the screen is left after the last page or on cancel, and
 * that a subscriber gets no banner and no interstitial. Each test resets billing and opens the
 * screen from a fresh start. It waits by pumping the main looper, because a page change can come
 * after an ad.
 */
package app.quataza.zeffereoring.ui.instruction

import android.view.View
import android.widget.TextView
import app.quataza.zeffereoring.AdCounter
import app.quataza.zeffereoring.App
import app.quataza.zeffereoring.MainActivity
import com.android.billingclient.api.BillingClient
import micraft.zombies.apocalypse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.idle
import testsupport.nav
import testsupport.startApp
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class InstructionTest {
    private lateinit var activity: MainActivity

    @Before
    fun unpaid() = BillingClient.reset()

    private fun open() {
        activity = startApp()
        activity.nav.navigate(R.id.instructionFragment)
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Any destination other than the instruction screen counts as leaving; the target itself is
     * not checked.
     */
    private fun left() = waitUntil("left") { activity.nav.currentDestination?.id != R.id.instructionFragment }

    @Test
    fun nextThroughThreePagesThenLeaves() {
        open()
        val headers = listOf(R.string.instruction_header_1, R.string.instruction_header_2, R.string.instruction_header_3)
        for (page in 1..3) {
            // This uses waitUntil rather than an assert, because a Next that shows an interstitial
            // turns the page only after the ad closes.
            waitUntil("page $page") { text(R.id.textViewInstructionIndicator) == "$page/3" }
            assertEquals(activity.getString(headers[page - 1]), text(R.id.textViewInstructionHeader))
            if (page == 3) assertEquals(activity.getString(R.string.instruction_description_3), text(R.id.textViewInstructionDescription))
            activity.findViewById<View>(R.id.buttonNext).performClick()
        }
        left()
    }

    @Test
    fun cancelLeaves() {
        open()
        activity.findViewById<View>(R.id.imageViewInstructionCancel).performClick()
        left()
    }

    @Test
    fun subscribedHasNoBannerAndNoInterstitial() {
        // The purchase is added before open so that the app finds it when it starts.
        BillingClient.addPurchase("sub_id")
        open()
        waitUntil("subscribed") { App.isSubscribed }
        assertFalse(activity.findViewById<View>(R.id.frameBanner).isShown)
        val count = AdCounter.count
        // Two taps with no idle between them go straight from 1/3 to 3/3. An unchanged AdCounter
        // shows that the taps were not counted toward an interstitial.
        repeat(2) { activity.findViewById<View>(R.id.buttonNext).performClick() }
        assertEquals("3/3", text(R.id.textViewInstructionIndicator))
        assertEquals(count, AdCounter.count)
    }
}

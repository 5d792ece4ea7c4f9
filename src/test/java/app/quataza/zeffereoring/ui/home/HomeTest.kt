/*
 * Runs the home screen against the sample mods server. It checks the mod list, the tapped mod
 * handed to StateHolder, the cache on a second visit, the premium marking of the odd row, and the
 * error snackbar. StateHolder and the server are shared by all tests, so fresh empties the cached
 * mods and the selection and puts the sample server back. Because some tests switch to a server
 * that fails, the sample server is put back again after each test.
 */
package app.quataza.zeffereoring.ui.home

import androidx.recyclerview.widget.RecyclerView
import app.loading.StateHolder
import app.quataza.zeffereoring.AdCounter
import app.quataza.zeffereoring.MainActivity
import app.quataza.zeffereoring.ui.splash.serverWith
import com.android.billingclient.api.BillingClient
import micraft.zombies.apocalypse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testsupport.has
import testsupport.idle
import testsupport.nav
import testsupport.startApp
import testsupport.useServer
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var activity: MainActivity
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerViewMods)

    @Before
    fun fresh() {
        BillingClient.reset()
        // Without this, mods cached by an earlier test would show without a request and would hide
        // a failing server.
        StateHolder.mods = emptyList()
        StateHolder.selected = null
        useServer()
    }

    @After
    fun sampleServer() = useServer()

    private fun home() {
        activity = startApp()
        activity.nav.navigate(R.id.homeFragment)
        idle()
    }

    private fun shows(text: String) = activity.window.decorView.has(text)

    private fun tap(row: Int) {
        AdCounter.count = 0 // an odd count: no interstitial before this tap
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }

    @Test
    fun listsTheModsAndOpensTheTappedOne() {
        home()
        // The sample data holds 4 mods.
        waitUntil("mods") { list.isShown && list.adapter?.itemCount == 4 }
        // Advances the clock by one frame so the RecyclerView lays out its rows; until then
        // findViewHolderForAdapterPosition finds no holder.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // a frame: the rows are laid out
        assertTrue(shows("Zombie Horde") && shows("Night Walkers"))
        tap(0)
        assertEquals(R.id.modFragment, activity.nav.currentDestination?.id)
        val mod = StateHolder.currentMod
        assertEquals("Zombie Horde", mod.title)
        // The first mod carries two links, in feed order.
        assertEquals(listOf("zombie_horde.mcaddon", "zombie_horde_lite.mcaddon"), mod.links.map { it.name })
        assertTrue(mod.links[0].url.endsWith("/files/zombie_horde.mcaddon"))
        // Row 0 is an even row, so the mod is not premium.
        assertFalse(StateHolder.isPremium)
    }

    @Test
    fun secondVisitShowsTheCachedModsWithoutARequest() {
        home()
        waitUntil("mods") { list.adapter?.itemCount == 4 }
        useServer(serverWith()) // a request now would fail and show the error
        activity.nav.navigate(R.id.homeFragment)
        idle()
        assertEquals(4, list.adapter?.itemCount)
        // Waits in real time so that a request on a worker thread would have time to fail and post
        // the snackbar.
        Thread.sleep(300)
        idle()
        assertFalse(shows(activity.getString(R.string.mods_error)))
    }

    @Test
    fun oddRowIsPremiumAndNoPositionIsIgnored() {
        home()
        waitUntil("mods") { list.adapter?.itemCount == 4 }
        AdCounter.count = 0
        list.adapter!!.createViewHolder(list, 0).itemView.performClick() // a row not bound: NO_POSITION
        idle()
        assertEquals(R.id.homeFragment, activity.nav.currentDestination?.id)
        // A click with no adapter position neither navigates nor selects a mod.
        assertNull(StateHolder.selected)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        tap(1)
        assertEquals("Survivor Base", StateHolder.currentMod.title)
        // Row 1, the odd row, is marked premium.
        assertTrue(StateHolder.isPremium)
    }

    @Test
    fun failedRequestShowsASnackbar() {
        useServer(serverWith())
        home()
        // The failing request shows its error text in a snackbar, and waitUntil keeps pumping the
        // looper until that text appears.
        waitUntil("snackbar") { shows(activity.getString(R.string.mods_error)) }
    }
}

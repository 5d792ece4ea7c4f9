/*
 * Drives the whole app under Robolectric to check when ads show. It covers the app-open ad on the
 * splash and on each return to the foreground, the interstitial on the second instruction step,
 * the banner with its Yandex fallback, and the fallback when no interstitial is loaded. The ad
 * managers in AdHolder and the flags on App and AdCounter are shared by all tests, so reset puts
 * them back before each test. started moves to the instruction screen so that only the foreground
 * path can show the app-open ad. Checks pump the main looper with idle or waitUntil, because ad
 * callbacks are posted there.
 */
package ads

import adloader.AdLoader
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavOptions
import app.quataza.zeffereoring.AdCounter
import app.quataza.zeffereoring.App
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import com.yandex.mobile.ads.banner.BannerAdView
import micraft.zombies.apocalypse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import peldero.ActivityLoadCallback
import peldero.ActivityNavigationCallback
import testsupport.idle
import testsupport.nav
import testsupport.startApp
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * These are getters, not stored values, so each read goes back to AdHolder and a test sees the
     * manager's current ad after the manager replaces it.
     */
    private val appOpen get() = AdHolder.appOpenAdManagerHolder.value
    private val interstitials get() = AdHolder.interstitialAdManager

    /**
     * The managers are process-wide, and Robolectric makes the App before @Before: a load that an
     * earlier test left pending never answers, so the start's preload is made again here.
     */
    @Before
    fun reset() {
        BillingClient.reset()
        // Each of these flags blocks the app-open ad (see foregroundAdIsBlockedAndNeverTwoAtOnce),
        // so one left true by an earlier test would block it in every later test.
        App.isFullScreenAdShowing = false; App.isSubscribed = false; App.isPaywallShown = false
        // The interstitial tests count Next taps from zero.
        AdCounter.count = 0
        // isLoading would otherwise stay true after a load that never answered. The fresh load
        // gives each test an ad to read with appOpen.ad!!.
        appOpen.apply { isLoading = false; isShowing = false }.loadAd(RuntimeEnvironment.getApplication())
    }

    /** What ProcessLifecycleOwner does when the app leaves and comes back to the foreground. */
    private fun foreground() = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run {
        // ON_STOP comes first because ON_START alone changes nothing while the registry is already
        // started, and then no observer would be told.
        handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /** The app on the instruction screen; the splash is dropped, so its ad flow does not run later. */
    private fun started() = startApp().also {
        // Popping up to the splash inclusive takes it off the back stack, so the splash cannot
        // navigate away from the instruction screen later.
        it.nav.navigate(R.id.instructionFragment, null, NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build())
        idle()
    }

    @Test
    fun splashShowsTheAppOpenAdThenThePaywall() {
        val activity = startApp()
        idle()
        // The preload from reset must have finished by now; otherwise the !! fails the test.
        val first = appOpen.ad!!
        // a shown ad is dropped and a new one loaded
        waitUntil("splash ad, then paywall") {
            // A different, non-null ad shows that the splash's ad was shown and then replaced. The
            // app reaches the paywall only after that ad.
            appOpen.ad.let { it != null && it !== first } && activity.nav.currentDestination?.id == R.id.subscriptionFragment
        }
    }

    @Test
    fun interstitialOnTheSecondAction() {
        val activity = started()
        val ad = interstitials.interstitialAd!!
        val next = activity.findViewById<View>(R.id.buttonNext)
        val page = { activity.findViewById<TextView>(R.id.textViewInstructionIndicator).text.toString() }
        // The first Next only turns the page. The second Next shows the interstitial, and the page
        // turns once the ad has closed.
        next.performClick()
        assertEquals("2/3", page())
        next.performClick()
        assertEquals("2/3", page()) // the ad goes first
        // idle runs the ad's show and close callbacks and the navigation that follows them.
        idle()
        assertEquals("3/3", page())
        // Showing the interstitial sets AdCounter back to zero.
        assertEquals(0, AdCounter.count)
        // The shown ad is dropped and a new one is preloaded for the next time.
        assertNotSame(ad, interstitials.interstitialAd)
        assertNotNull(interstitials.interstitialAd)
    }

    @Test
    fun bannerLoadsElseTheYandexFallbackHides() {
        val activity = started()
        // Builds a fresh banner set on each call. The frame starts hidden, and the layout pass is
        // fired by hand only after the optional unit id has been set.
        fun banner(id: String?): Triple<AdView, FrameLayout, BannerAdView> {
            val adView = AdView(activity)
            val frame = FrameLayout(activity).apply { visibility = View.GONE }
            val yandex = BannerAdView(activity, null)
            AdHelper.loadBanner(activity, adView, frame, yandex)
            id?.let(adView::setAdUnitId)
            frame.viewTreeObserver.dispatchOnGlobalLayout()
            idle()
            return Triple(adView, frame, yandex)
        }
        val (adView, frame) = banner(null)
        // A banner that loads is placed inside the frame, and the frame is made visible.
        assertSame(frame, adView.parent)
        assertEquals(View.VISIBLE, frame.visibility)
        // the Yandex banner's placeholder id fails too
        val (_, frame2, yandex) = banner("YOUR_AD_UNIT_ID")
        // When that id fails to load, both the frame and the Yandex banner end up hidden.
        assertEquals(View.GONE, frame2.visibility)
        assertEquals(View.GONE, yandex.visibility)
    }

    @Test
    fun foregroundShowsTheAppOpenAd() {
        started()
        val first = appOpen.ad!!
        // isShowing turns true right after the foreground event and false once idle lets the ad
        // finish; after that a new ad is loaded.
        foreground()
        assertTrue(appOpen.isShowing)
        idle()
        assertFalse(appOpen.isShowing)
        assertNotSame(first, appOpen.ad)
        assertNotNull(appOpen.ad)
    }

    @Test
    fun foregroundAdIsBlockedAndNeverTwoAtOnce() {
        val activity = started()
        val ad = appOpen.ad!!
        // Each flag alone must keep the ad from showing. The flag is cleared before the next one
        // is tried, so only one of them blocks at a time.
        for (flag in listOf(App.Companion::isFullScreenAdShowing, App.Companion::isSubscribed, App.Companion::isPaywallShown)) {
            flag.set(true)
            foreground()
            assertFalse(flag.name, appOpen.isShowing)
            flag.set(false)
        }
        // a second start while the ad is up leaves it alone
        foreground()
        // The ad's callback is set when it shows, so an unchanged callback after the second
        // foreground means the ad was not shown a second time.
        val callback = ad.fullScreenContentCallback
        foreground()
        assertSame(callback, ad.fullScreenContentCallback)
        idle()
        // an interstitial on screen blocks it too
        interstitials.showAd(activity, ActivityNavigationCallback(activity) {})
        // This runs one task at a time rather than idle(), so the check happens while the
        // interstitial is still on screen and not after it has closed.
        while (!App.isFullScreenAdShowing) shadowOf(Looper.getMainLooper()).runOneTask()
        foreground()
        assertFalse(appOpen.isShowing)
        idle()
        // After idle the interstitial has closed and cleared the flag.
        assertFalse(App.isFullScreenAdShowing)
    }

    @Test
    fun missingInterstitialRunsTheActionOnceThroughTheFallback() {
        val activity = started()
        // With no loaded interstitial, showAd has to take the fallback path.
        interstitials.interstitialAd = null
        var runs = 0
        interstitials.showAd(activity, ActivityNavigationCallback(activity) { runs++ })
        idle()
        // The action runs exactly once, and a new interstitial is loaded for next time.
        assertEquals(1, runs)
        assertNotNull(interstitials.interstitialAd)
        // a fallback that fails to load still runs the action
        AdLoader(activity, "YOUR_AD_UNIT_ID").load(ActivityLoadCallback(activity) { runs++ })
        idle()
        assertEquals(2, runs)
    }
}

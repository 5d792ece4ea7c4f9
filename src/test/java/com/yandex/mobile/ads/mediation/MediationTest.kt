/*
 * Drives ad mediation adapters and listeners for Vungle, Pangle, Tapjoy, Mintegral and AdColony. A
 * shared recorder turns every callback into one word, so each check compares a single
 * space-separated sequence. Adapters are loaded and shown with local and server parameter maps,
 * then the main looper is idled so posted SDK callbacks arrive. Listeners are also called directly
 * to pin down how raw network events and errors map onto mediation callbacks.
 */
package com.yandex.mobile.ads.mediation

import android.app.Activity
import android.os.Looper
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyReward
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.tapjoy.TJPlacement
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.base.*
import com.yandex.mobile.ads.mediation.interstitial.*
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.rewarded.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Records the mediation events as one line. */
class Rec : MediatedInterstitialAdapterListener, MediatedRewardedAdapterListener {
    /**
     * Events accumulate across all listeners and both ad kinds in call order.
     */
    private val events = mutableListOf<String>()
    fun e(s: String) { events += s }
    /**
     * Clearing on take means each assertion sees only the events since the previous take.
     */
    fun take() = events.joinToString(" ").also { events.clear() }
    override fun onInterstitialLoaded() = e("loaded")
    override fun onInterstitialFailedToLoad(error: AdRequestError) = e("failed:" + error.description)
    override fun onInterstitialShown() = e("shown")
    override fun onInterstitialDismissed() = e("dismissed")
    override fun onInterstitialClicked() = e("clicked")
    override fun onInterstitialLeftApplication() = e("left")
    override fun onAdImpression() = e("impression")
    override fun onRewardedAdLoaded() = e("loaded")
    override fun onRewardedAdFailedToLoad(error: AdRequestError) = e("failed:" + error.description)
    override fun onRewardedAdShown() = e("shown")
    override fun onRewardedAdDismissed() = e("dismissed")
    override fun onRewardedAdClicked() = e("clicked")
    override fun onRewardedAdLeftApplication() = e("left")
    /**
     * A null reward prints as "reward:null/null".
     */
    override fun onRewarded(reward: MediatedReward?) = e("reward:${reward?.amount}/${reward?.type}")
}

@RunWith(RobolectricTestRunner::class)
class MediationTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val r = Rec()
    /**
     * SDK callbacks are posted to the main looper and only reach the recorder after this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun vungle() {
        val app = "0123456789abcdef01234567"
        val ia = VungleInterstitialAdapter()
        val ra = VungleRewardedAdapter()
        ia.loadInterstitial(ctx, r, mapOf(), mapOf())
        ia.loadInterstitial(ctx, r, mapOf(), mapOf("app_id" to "x", "placement_id" to "P"))
        // A missing app id fails synchronously. The "x" app id only fails once the looper runs.
        assertEquals("failed:appId is null", r.take())
        idle()
        assertEquals("failed:Vungle error 1", r.take())
        // Two adapters wait for init; an invalidated one hears nothing
        ia.loadInterstitial(ctx, r, mapOf("user_consent" to true), mapOf("app_id" to app, "placement_id" to "INT-1"))
        ra.loadRewardedAd(ctx, r, mapOf(), mapOf("composite_id" to "$app/REW-1"))
        // This adapter is invalidated before initialization finishes, so its load adds no event;
        // only the two pending loads report "loaded".
        VungleInterstitialAdapter().run {
            loadInterstitial(ctx, r, mapOf(), mapOf("app_id" to app, "placement_id" to "GONE"))
            onInvalidate()
        }
        idle()
        assertEquals("loaded loaded", r.take())
        ia.showInterstitial()
        ra.showRewardedAd()
        idle()
        ia.showInterstitial()
        idle()
        // Three show calls produce two shown/dismissed pairs.
        assertEquals("shown dismissed shown dismissed", r.take())
        // A placement id containing a space fails with error 3 after idling.
        ia.loadInterstitial(ctx, r, mapOf(), mapOf("app_id" to app, "placement_id" to "bad id"))
        idle()
        // For a placement these listeners never loaded, onAdLoad reports "Ad is not playable" on
        // the interstitial side and "Failed to load ad" on the rewarded side.
        VungleInterstitialListener(r, VungleErrorFactory()).onAdLoad("GONE")
        VungleRewardedListener(r, VungleErrorFactory()).run {
            onAdLoad("GONE")
            onAdViewed(null)
            // A null reward is still reported, with no amount or type.
            onAdRewarded(null)
        }
        assertEquals(
            "failed:Vungle error 3 failed:Ad is not playable failed:Failed to load ad impression reward:null/null",
            r.take()
        )
    }

    @Test
    fun pangle() {
        // The activity is only created, not set up, which is enough to serve as the load context.
        val act = Robolectric.buildActivity(Activity::class.java).get()
        val ids = mapOf("app_id" to "5001121", "placement_id" to "980088188", "bid_response" to "bid")
        val ia = PangleInterstitialAdapter()
        val ra = PangleRewardedAdapter()
        ia.loadInterstitial(act, r, mapOf(), mapOf("app_id" to "5001121"))
        ia.loadInterstitial(act, r, mapOf(), ids + ("app_id" to "x"))
        idle()
        // The load without a placement id reports "Failed to load ad". The bad app id fails in the
        // SDK with code 4000.
        assertEquals("failed:Failed to load ad failed:invalid app id (4000)", r.take())
        ia.loadInterstitial(act, r, mapOf(), ids)
        ra.loadRewardedAd(act, r, mapOf(), ids)
        idle()
        ia.showInterstitial()
        ra.showRewardedAd()
        idle()
        assertEquals("loaded loaded shown dismissed shown dismissed", r.take())
        // A bad placement id fails with SDK code 40006.
        ra.loadRewardedAd(act, r, mapOf(), ids + ("placement_id" to "x"))
        idle()
        // A bar click on a full-screen video is reported as a click followed by leaving the app.
        PangleFullScreenVideoListener(r, PangleErrorFactory()) {}.onAdVideoBarClick()
        PangleRewardedAdListener(r, PangleErrorFactory(), object : PangleRewardedAdListener.PangleLoadedAdConsumer {
            override fun acceptLoadedAd(ad: TTRewardVideoAd) {}
        }).run {
            onRewardVideoAdLoad(null)
            // An unverified reward adds no event. The verified one reports amount 5 and type
            // "coins".
            onRewardVerify(false, 5, "coins", 0, "")
            onRewardVerify(true, 5, "coins", 0, "")
            onAdVideoBarClick()
        }
        assertEquals(
            "failed:invalid code id (40006) clicked left failed:Failed to load ad reward:5/coins clicked left",
            r.take()
        )
    }

    @Test
    fun parserAndHelpers() {
        // Builds a parser from server extras only and returns its identifiers, or null.
        fun ids(vararg p: Pair<String, String>) = VungleMediationDataParser(mapOf(), mapOf(*p)).getIdentifiers()
        // Explicit app_id and placement_id win over composite_id.
        assertEquals(VungleIdentifiers("a", "p"), ids("app_id" to "a", "placement_id" to "p", "composite_id" to "x/y"))
        // With no placement_id, composite_id is split on "/" and its first two parts replace
        // app_id and placement_id, so "a/b/c" gives a and b.
        assertEquals(VungleIdentifiers("a", "b"), ids("app_id" to "z", "composite_id" to "a/b/c"))
        // With placement_id present but app_id missing, composite_id is not consulted and the
        // result is null.
        assertNull(ids("placement_id" to "p", "composite_id" to "a/b"))
        // A blank first part or a composite with no "/" yields null.
        assertNull(ids("composite_id" to " /b"))
        assertNull(ids("composite_id" to "ab"))
        // Values of the wrong type read as null. "yes" is not a Boolean and 50L is not an Int.
        // Server values are strings, so "300" parses and "x" does not.
        val p = VungleMediationDataParser(
            mapOf("user_consent" to false, "age_restricted_user" to "yes", "width" to 320, "height" to 50L),
            mapOf("width" to "300", "height" to "x"),
        )
        assertEquals(
            listOf(false, null, 320, null, 300, null),
            with(p) { listOf(getUserConsent(), getAgeRestrictedUser(), getLocalWidth(), getLocalHeight(), getServerWidth(), getServerHeight()) }
        )
        assertEquals("6.12.0", VungleAdapterInfoProvider().getAdapterInfo().networkSdkVersion)
        // Qualifiers set 393 by 851 dp, which the helper must report back in dp.
        RuntimeEnvironment.setQualifiers("w393dp-h851dp-440dpi")
        assertEquals(listOf(393, 851), ScreenDensityHelper().run { listOf(getScreenWidthDp(ctx), getScreenHeightDp(ctx)) })
    }

    @Test
    fun tapjoy() {
        val il = TapjoyInterstitialListener(r, TapjoyErrorFactory())
        val rl = TapjoyRewardedListener(r, TapjoyErrorFactory())
        val p = TJPlacement(ctx, "level_end", il)
        il.onRequestSuccess(p)
        il.onContentReady(p)
        rl.onRequestSuccess(p)
        rl.onContentReady(p)
        // Before any request has content, each success or ready callback reports a failure. The
        // rewarded listener reports onRequestSuccess as "No fill".
        assertEquals("failed:Failed to load ad failed:Failed to load ad failed:No fill failed:Failed to load ad", r.take())
        p.requestContent()
        idle()
        p.showContent()
        // A blank placement name fails with "invalid placement name".
        TJPlacement(ctx, " ", rl).requestContent()
        idle()
        il.onClick(p)
        rl.onClick(p)
        // A completed video grants a reward without amount or type.
        rl.onVideoComplete(p)
        assertEquals(
            "loaded shown dismissed failed:invalid placement name clicked left clicked left reward:null/null",
            r.take()
        )
    }

    @Test
    fun mintegral() {
        val ids = MBridgeIds()
        MBridgeInterstitialListener(r, MBridgeErrorFactory()).run {
            onLoadSuccess(ids)
            onVideoLoadSuccess(ids)
            onVideoLoadFail(ids, null)
            onAdShow(ids)
            onShowFail(ids, "x")
            onVideoAdClicked(ids)
            onAdClose(ids, null)
        }
        // The two load-success callbacks together yield one "loaded", and the show failure yields
        // no event.
        assertEquals("loaded failed:Failed to load ad shown impression clicked left dismissed", r.take())
        MBridgeRewardedListener(r, MBridgeErrorFactory()).run {
            onLoadSuccess(ids)
            onVideoLoadSuccess(ids)
            onVideoLoadFail(ids, "oops")
            onAdShow(ids)
            onVideoAdClicked(ids)
            // Reward amount "10" is integral, so it reports 10/coins before the dismissal. "10.5"
            // gives a null reward, and an unrewarded close only dismisses.
            onAdClose(ids, RewardInfo(true, "coins", "10"))
            onAdClose(ids, RewardInfo(true, "coins", "10.5"))
            onAdClose(ids, RewardInfo(false, "coins", "10"))
        }
        assertEquals(
            "loaded failed:oops shown impression clicked left reward:10/coins dismissed reward:null/null dismissed dismissed",
            r.take()
        )
    }

    @Test
    fun adColony() {
        val ad = AdColonyInterstitial()
        val got = mutableListOf<AdColonyInterstitial>()
        // The consumer logs "ad" into the same recorder, so the sequence shows when the ad is
        // handed on relative to "loaded".
        AdColonyInterstitialEventListener(r, AdColonyErrorFactory()) { got += it; r.e("ad") }.run {
            onRequestFilled(null)
            onRequestFilled(ad)
            onRequestNotFilled(null)
            onOpened(ad)
            onClicked(ad)
            onLeftApplication(ad)
            // The five calls from onOpened to onClosed are expected to yield "shown clicked left
            // dismissed".
            onExpiring(ad)
            onClosed(ad)
        }
        AdColonyRewardedAdListener(r, AdColonyErrorFactory(), object : AdColonyRewardedAdListener.AdColonyLoadedAdConsumer {
            override fun acceptLoadedAd(ad: AdColonyInterstitial) { got += ad; r.e("ad") }
        }).run {
            // A null filled ad is reported as "Ad is null" here but as "Failed to load ad" by the
            // rewarded listener.
            onRequestFilled(null)
            onRequestFilled(ad)
            onRequestNotFilled(null)
            onOpened(ad)
            onReward(AdColonyReward(3, "gems"))
            onClosed(ad)
        }
        assertEquals(
            // the ad is handed on before loaded is reported, so a show from onLoaded finds it
            "failed:Ad is null ad loaded failed:Request not filled shown clicked left dismissed " +
                "failed:Failed to load ad ad loaded failed:No fill shown reward:3/gems dismissed",
            r.take()
        )
        // Each listener passed the real ad on exactly once; the null ads never reached the
        // consumer.
        assertEquals(listOf(ad, ad), got)
    }
}

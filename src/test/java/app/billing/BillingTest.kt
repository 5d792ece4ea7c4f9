/*
 * Checks the billing pieces without a store. It covers how PurchaseCallback routes each shape of
 * its arguments, how SubscriptionFlows derives subscription state from BillingViewModel, and how
 * BillingPeriods words period codes. The tests set the view model's state flows by hand and read
 * the derived flows with first().
 */
package app.billing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.my.target.k_2
import com.my.target.s5_2
import com.yandex.mobile.ads.impl.ab0
import com.yandex.mobile.ads.impl.bb0
import com.yandex.mobile.ads.impl.d4_2
import com.yandex.mobile.ads.impl.eq0
import com.yandex.mobile.ads.impl.n8
import com.yandex.mobile.ads.video.playback.model.VideoAd
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import templates.BillingPeriods

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The state defaults to PURCHASED; passing PENDING gives a purchase that must not count.
     */
    private fun purchase(product: String, state: Int = Purchase.PurchaseState.PURCHASED) =
        Purchase(listOf(product), product, false, state)

    @Test
    fun purchaseCallbackRolesReachTheirTargets() {
        val holder = d4_2()
        val ad = object : VideoAd {}
        // For each constructor shape, the second argument must end up on the first: through a() on
        // the holder's ad, and through d() on the target's payload.
        PurchaseCallback(holder, ad, 0).a()
        assertSame(ad, holder.ad)
        val target = s5_2()
        val payload = k_2()
        PurchaseCallback(target, payload, 0).d()
        assertSame(payload, target.payload)
        val sources = listOf(ab0(), bb0(), eq0.a_2())
        val reached = mutableListOf<Any>()
        val listener = n8.a_2 { source, _ -> reached += source }
        // Kinds 4, 5 and 0 each pass their own source to the listener. Comparing the lists checks
        // both which sources arrived and their order.
        listOf(4, 5, 0).forEachIndexed { i, kind -> PurchaseCallback(listener, sources[i], kind).invoke(n8()) }
        assertEquals(sources, reached)

        val model = BillingViewModel(app)
        // A failed acknowledgement does not set purchaseAcknowledged, and neither does OK on a
        // pending purchase.
        PurchaseCallback(purchase("sub_id"), model, 0).onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED))
        PurchaseCallback(purchase("sub_id", Purchase.PurchaseState.PENDING), model, 0)
            .onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
        assertFalse(model.purchaseAcknowledged.value)
        // Only OK on a PURCHASED sub_id sets the flag.
        PurchaseCallback(purchase("sub_id"), model, 0).onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
        assertTrue(model.purchaseAcknowledged.value)
    }

    @Test
    fun subscriptionFlowsNeedAPurchasedSubIdAndFilterItsDetails() = runBlocking {
        val model = BillingViewModel(app)
        val flows = SubscriptionFlows(model)
        model.purchasesState.value = listOf(purchase("other"), purchase("sub_id", Purchase.PurchaseState.PENDING))
        // A PENDING sub_id does not count as a subscription; a PURCHASED one does.
        assertFalse(flows.hasSubscriptionFlow.first())
        model.purchasesState.value = listOf(purchase("other"), purchase("sub_id"))
        assertTrue(flows.hasSubscriptionFlow.first())
        val other = ProductDetails("other", null)
        model.productDetailsMap.value = mapOf("other" to other)
        // productDetailsFlow emits nothing until sub_id has details, so first() would wait
        // forever; the 200 ms timeout turns that wait into null.
        assertNull(withTimeoutOrNull(200) { flows.productDetailsFlow.first() })
        val sub = ProductDetails("sub_id", null)
        model.productDetailsMap.value = mapOf("other" to other, "sub_id" to sub)
        // The flow emits the very instance that was put in the map.
        assertSame(sub, flows.productDetailsFlow.first())
    }

    @Test
    fun billingPeriodsAreWorded() {
        // Each code is split into a number and a unit; for example, P6M gives 6 and M, which means
        // billing_months with quantity 6, which gives "6 months". A count of 1 takes the plural
        // form without a number, such as "day".
        val periods = listOf("P3D", "P1D", "P1W", "P2W", "P1M", "P6M", "P1Y", "P2Y")
        assertEquals(
            listOf("3 days", "day", "week", "2 weeks", "month", "6 months", "year", "2 years"),
            periods.map { BillingPeriods.format(app, it) }
        )
    }
}

/*
 * One object serves as the Play Billing acknowledgement listener and as several other
 * single-method callbacks. Each entry point casts the untyped target and payload to the types it
 * needs, so the values given to the constructor must match the callback the object is registered
 * as, or a ClassCastException is thrown. As an acknowledgement listener, target must be a Purchase
 * and payload the BillingViewModel.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.my.target.k_2
import com.my.target.s5_2
import com.my.target.v0_2
import com.yandex.mobile.ads.impl.ab0
import com.yandex.mobile.ads.impl.b4_2
import com.yandex.mobile.ads.impl.bb0
import com.yandex.mobile.ads.impl.d4_2
import com.yandex.mobile.ads.impl.eq0
import com.yandex.mobile.ads.impl.m70
import com.yandex.mobile.ads.impl.n8
import com.yandex.mobile.ads.impl.um
import com.yandex.mobile.ads.video.playback.model.VideoAd
import y3.d_2

// One callback object shared by several listeners; `kind` picks the target of `invoke`.
class PurchaseCallback(val target: Any, val payload: Any, val kind: Int) :
    AcknowledgePurchaseResponseListener,
    v0_2.a_2,
    d_2.a_2,
    b4_2.a_2,
    m70.a_2 {

    override fun a() {
        d4_2.b(target as d4_2, payload as VideoAd)
    }

    override fun d() {
        s5_2.b(target as s5_2, payload as k_2)
    }

    /**
     * Kinds 4 and 5 have their own handlers, and every other value falls to the last branch, which
     * casts payload to eq0.a_2.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> um.C(target as n8.a_2, payload as ab0, value as n8)
            5 -> um.D(target as n8.a_2, payload as bb0, value as n8)
            else -> um.e0(target as n8.a_2, payload as eq0.a_2, value as n8)
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // The flag is set to true only when the response is OK and the purchase is PURCHASED.
        // Otherwise nothing is written, so an earlier value stays.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            (target as Purchase).purchaseState == Purchase.PurchaseState.PURCHASED
        ) {
            (payload as BillingViewModel).purchaseAcknowledged.value = true
        }
    }
}

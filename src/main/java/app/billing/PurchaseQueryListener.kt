/*
 * Stores the result of the subscription purchases query in the owner's purchasesState. On an error
 * response it only logs, so the earlier list stays in place.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

class PurchaseQueryListener(private val owner: BillingViewModel) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        val purchasesState = owner.purchasesState
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Both branches store a list with the same contents, and an empty result replaces any
            // earlier purchases.
            if (list.isNotEmpty()) {
                purchasesState.value = list
            } else {
                purchasesState.value = emptyList()
            }
        } else {
            Log.e("BillingClient", billingResult.debugMessage)
        }
    }
}

/*
 * Owns the billing client and publishes its results as observable state. The client is built with
 * this view model as the purchases listener. Construction starts the connection, and its outcome
 * goes to connectionState through BillingConnectionListener. Product detail responses fill
 * productDetailsMap, keyed by product id. Each successful purchase update replaces purchasesState
 * and sends one acknowledge request per purchase that is complete but not yet acknowledged.
 */
package app.billing

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Owns the billing client: connects at creation, then holds the purchases and the products for sale, and acknowledges
 * new purchases.
 */
open class BillingViewModel(application: Application) : AndroidViewModel(application),
    ProductDetailsResponseListener, PurchasesUpdatedListener {

    /**
     * Built while the object is being constructed, with setListener(this), so every purchase
     * update arrives in onPurchasesUpdated.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /** True once billing setup finished OK, false when it failed. */
    protected val connectionState = MutableLiveData<Boolean>()

    /**
     * Starts empty and is replaced as a whole by each successful purchase update; entries are
     * never merged.
     */
    val purchasesState = MutableStateFlow<List<Purchase>>(emptyList())

    /**
     * A later successful response replaces the whole map, so products left out of that response
     * drop out.
     */
    val productDetailsMap = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())

    val purchaseAcknowledged = MutableStateFlow(false)

    /**
     * Kotlin runs initializers in declaration order, so billingClient and connectionState already
     * exist here; moving this block above them would hand over null.
     */
    init {
        billingClient.startConnection(BillingConnectionListener(this, connectionState))
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // associateBy keeps the last entry when two details share a product id.
            productDetailsMap.value = productDetailsList.associateBy { it.productId }
        } else {
            Log.e("BillingClient", billingResult.debugMessage)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // An OK result with a null list is only logged, and purchasesState keeps its old value.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchasesState.value = purchases
            for (purchase in purchases) {
                // Pending purchases are skipped here and are acknowledged only when a later update
                // reports them as PURCHASED.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(params, PurchaseCallback(purchase, this, 0))
                }
            }
        } else {
            Log.i("BillingClient", "Purchase not made: ${billingResult.responseCode}")
        }
    }

    companion object {
        val PRODUCT_IDS = listOf("sub_id")
    }
}

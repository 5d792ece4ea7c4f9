/*
 * Paywall click handler that starts a purchase through the billing client held by the
 * activity-scoped MainViewModel. It names the product's first offer and, when another subscription
 * is already purchased, attaches that purchase's token as subscription update params.
 */
package app.quataza.zeffereoring.ui.subscription

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.quataza.zeffereoring.billing.MainViewModel
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Launches the billing flow for the first offer of [productDetails]; a held purchase of another subscription is
 * replaced by it.
 */
class BuyButtonListener(
    private val fragment: SubscriptionFragment,
    private val currentPurchases: List<Purchase>?,
    private val productDetails: ProductDetails
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Expects at least one subscription offer; with none, the !! or the index throws before
        // any flow starts.
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
            .build()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams))
        // Only the first match is used. Pending purchases and purchases that already include this
        // product are skipped, so no update params are added for them.
        currentPurchases?.firstOrNull {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && productDetails.productId !in it.products
        }?.let {
            params.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(it.purchaseToken).build()
            )
        }
        val activity = fragment.requireActivity()
        // Keyed on the activity, so every fragment gets the same MainViewModel and billing client.
        ViewModelProvider(activity)[MainViewModel::class.java].billingClient.launchBillingFlow(activity, params.build())
    }
}

/*
 * Immutable snapshot of the subscription flag, product details and purchases, each with a default.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

data class MainState(
    val hasSubscription: Boolean? = false,
    val productDetails: ProductDetails? = null,
    val purchases: List<Purchase>? = null
)

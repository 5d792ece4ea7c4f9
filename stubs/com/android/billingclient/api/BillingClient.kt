// Stands for Google Play Billing (com.android.billingclient:billing), whose client only talks to the Play Store's billing
// service. This one connects OK and answers unpaid: no products and no purchases until a test's own call to the test
// hooks below adds them; a billing flow is cancelled unless a test set it to buy. Callbacks come on the main thread.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    private val main = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    /**
     * This stub never calls onBillingServiceDisconnected and its setup never fails, whereas the
     * library reports there when its Play Store service connection drops.
     */
    fun startConnection(listener: BillingClientStateListener) {
        main.post {
            isReady = true
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    /** Every product and purchase here is a subscription. */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val list = held.toList()
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), list) }
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val list = params.products.mapNotNull { products[it.id] }
        main.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), list) }
    }

    /** Makes a purchase of the first product only when a test set [flowBuys]; else the user cancels. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val item = params.items[0]
        if (item.details.subscriptionOfferDetails?.any { it.offerToken == item.offerToken } != true) {
            return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Unknown offer token")
        }
        main.post {
            if (flowBuys) {
                held.removeAll { it.purchaseToken == params.oldToken }
                val purchase = Purchase(listOf(item.details.productId), UUID.randomUUID().toString(), false)
                held += purchase
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
            } else {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val i = held.indexOfFirst { it.purchaseToken == params.token }
        if (i >= 0) held[i] = Purchase(held[i].products, params.token, true)
        val code = if (i >= 0) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        main.post { listener.onAcknowledgePurchaseResponse(BillingResult(code)) }
    }

    /**
     * Only four response codes are defined here; their values match the library's constants, which
     * include more codes than these.
     */
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * The library's builder throws on build() when no purchases listener was set or
         * enablePendingPurchases was not called; this one builds anyway, and without a listener
         * the results of launchBillingFlow are dropped.
         */
        fun build() = BillingClient(listener)
    }

    companion object {
        /**
         * Products and purchases live in the companion, so every client instance shares them and
         * they last across tests until reset() runs, whereas the library asks the Play Store for
         * them.
         */
        private val products = mutableMapOf<String, ProductDetails>()
        private val held = mutableListOf<Purchase>()

        fun newBuilder(context: Context) = Builder()

        /** Test hook: whether billing flows make the purchase (else the user cancels them). */
        var flowBuys = false

        /** Test hook: offers [productId] with one offer of the given phases (billing period to price); none: no offer. */
        fun addProduct(productId: String, vararg phases: Pair<String, String>) {
            val offers = if (phases.isEmpty()) emptyList() else listOf(ProductDetails.SubscriptionOfferDetails(
                "$productId-offer", ProductDetails.PricingPhases(phases.map { ProductDetails.PricingPhase(it.first, it.second) })))
            products[productId] = ProductDetails(productId, offers)
        }

        /** Test hook: the user holds an acknowledged purchase of [productId]. */
        fun addPurchase(productId: String) {
            held += Purchase(listOf(productId), UUID.randomUUID().toString(), true)
        }

        /** Test hook: back to unpaid, with no products. */
        fun reset() {
            products.clear()
            held.clear()
            flowBuys = false
        }
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val isAcknowledged: Boolean,
    val purchaseState: Int = PurchaseState.PURCHASED
) {
    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class ProductDetails(val productId: String, val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val billingPeriod: String, val formattedPrice: String)
}

class QueryPurchasesParams {
    /**
     * The product type is ignored, so queryPurchasesAsync returns every held purchase, while the
     * library returns only purchases of the given type.
     */
    fun setProductType(type: String) = this
    fun build() = this

    companion object {
        fun newBuilder() = QueryPurchasesParams()
    }
}

class QueryProductDetailsParams {
    internal var products = listOf<Product>()
    fun setProductList(list: List<Product>) = apply { products = list }
    fun build() = this

    class Product {
        internal var id = ""
        fun setProductId(id: String) = apply { this.id = id }
        fun setProductType(type: String) = this
        fun build() = this

        companion object {
            fun newBuilder() = Product()
        }
    }

    companion object {
        fun newBuilder() = QueryProductDetailsParams()
    }
}

class AcknowledgePurchaseParams {
    internal var token = ""
    fun setPurchaseToken(token: String) = apply { this.token = token }
    fun build() = this

    companion object {
        fun newBuilder() = AcknowledgePurchaseParams()
    }
}

class BillingFlowParams {
    internal var items = listOf<ProductDetailsParams>()
    internal var oldToken: String? = null
    fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { items = list }
    fun setSubscriptionUpdateParams(update: SubscriptionUpdateParams) = apply { oldToken = update.token }
    fun build() = this

    class ProductDetailsParams {
        internal lateinit var details: ProductDetails
        internal var offerToken = ""
        fun setProductDetails(details: ProductDetails) = apply { this.details = details }
        fun setOfferToken(token: String) = apply { offerToken = token }
        fun build() = this

        companion object {
            fun newBuilder() = ProductDetailsParams()
        }
    }

    class SubscriptionUpdateParams {
        internal var token = ""
        fun setOldPurchaseToken(token: String) = apply { this.token = token }
        fun build() = this

        companion object {
            fun newBuilder() = SubscriptionUpdateParams()
        }
    }

    companion object {
        fun newBuilder() = BillingFlowParams()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

/*
 * Handles the result of connecting to Play Billing. On success it starts two asynchronous
 * subscription queries: owned purchases, answered by PurchaseQueryListener, and product details
 * for each id in BillingViewModel.PRODUCT_IDS, answered by the owner. It then posts true to the
 * shared connection LiveData. On failure it logs and posts false. On disconnect it reconnects with
 * a new listener that shares the same owner and LiveData.
 */
package app.billing

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

class BillingConnectionListener(
    private val owner: BillingViewModel,
    private val connectionState: MutableLiveData<Boolean>
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d("BillingClient", "Billing response OK")

                val billingClient = owner.billingClient
                // The readiness check only logs, and the purchase query below is issued either
                // way.
                if (!billingClient.isReady) {
                    Log.e("BillingClient", "queryPurchases: BillingClient is not ready")
                }
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    PurchaseQueryListener(owner)
                )

                val productList = ArrayList<QueryProductDetailsParams.Product>()
                for (productId in BillingViewModel.PRODUCT_IDS) {
                    productList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                }
                // The builder is kept unbuilt here and built at the call site, so the product list
                // is frozen only when the query is sent.
                val productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList)
                Log.i("BillingClient", "queryProductDetailsAsync")
                owner.billingClient.queryProductDetailsAsync(productDetailsParams.build(), owner)
                // True is posted as soon as both queries are started, before any results arrive,
                // and postValue can be called from any thread.
                connectionState.postValue(true)
            }
            else -> {
                Log.e("BillingClient", billingResult.debugMessage)
                connectionState.postValue(false)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.i("BillingClient", "Billing connection disconnected")
        // Reconnection starts right away, with no delay or retry limit, so a failing service can
        // trigger repeated attempts.
        owner.billingClient.startConnection(BillingConnectionListener(owner, connectionState))
    }
}

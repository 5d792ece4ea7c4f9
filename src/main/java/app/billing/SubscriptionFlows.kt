/*
 * Builds cold flows on top of BillingViewModel's StateFlows. Each custom Flow collects its
 * upstream through a wrapping collector that maps or filters values before passing them on.
 * Because the upstreams are StateFlows, a collection never completes and must be cancelled.
 * purchasesFlow is the purchases StateFlow itself.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class SubscriptionFlows(viewModel: BillingViewModel) {
    val hasSubscriptionFlow: PurchaseCheckFlow
    val productDetailsFlow: SubIdFlow
    val purchasesFlow: StateFlow<List<Purchase>>

    init {
        val purchases = viewModel.purchasesState
        hasSubscriptionFlow = PurchaseCheckFlow(purchases)
        // SubIdFlow depends on this filter coming first, since its collector reads "sub_id"
        // without checking for it.
        val filteredMap = FilteredMapFlow(viewModel.productDetailsMap)
        productDetailsFlow = SubIdFlow(filteredMap)
        purchasesFlow = purchases
    }

    class PurchaseCheckFlow(private val upstream: StateFlow<List<Purchase>>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(PurchaseCheckCollector(collector))
        }

        class PurchaseCheckCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // For example, a PENDING purchase of "sub_id" plus a PURCHASED purchase of another
                // product gives false, because both tests must hold for one purchase.
                downstream.emit((value as List<Purchase>).any { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        purchase.products.contains("sub_id")
                })
            }
        }
    }

    class SubIdFlow(private val upstream: FilteredMapFlow) : Flow<ProductDetails> {
        override suspend fun collect(collector: FlowCollector<ProductDetails>) {
            upstream.collect(SubIdCollector(collector))
        }

        class SubIdCollector<T>(private val downstream: FlowCollector<ProductDetails>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The non-null cast holds only because the upstream filter has already removed
                // maps that lack "sub_id".
                downstream.emit((value as Map<String, ProductDetails>)["sub_id"] as ProductDetails)
            }
        }
    }

    class FilteredMapFlow(private val upstream: StateFlow<Map<String, ProductDetails>>) : Flow<Map<String, ProductDetails>> {
        override suspend fun collect(collector: FlowCollector<Map<String, ProductDetails>>) {
            upstream.collect(FilteredMapCollector(collector))
        }

        class FilteredMapCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Maps without "sub_id" are dropped, so a collector gets nothing until that key
                // appears.
                if ((value as Map<String, ProductDetails>).containsKey("sub_id")) {
                    downstream.emit(value)
                }
            }
        }
    }
}

package app.quataza.zeffereoring.billing

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.billing.BillingViewModel
import app.billing.MainState
import app.billing.SubscriptionFlows
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The activity's billing state for its screens. BuyButtonListener launches the billing flow on [billingClient].
 */
class MainViewModel(application: Application) : BillingViewModel(application) {

    private val flows = SubscriptionFlows(this)

    /** True while the user holds the subscription; false from the start until billing says otherwise. */
    val subscriptionFlag: LiveData<Boolean> =
        flows.hasSubscriptionFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false).asLiveData()

    val currentPurchasesFlow = flows.purchasesFlow.map { MainState(purchases = it) }

    val productsForSaleFlows = flows.productDetailsFlow.map { MainState(productDetails = it) }

    fun getBillingConnectionState(): LiveData<Boolean> = connectionState
}

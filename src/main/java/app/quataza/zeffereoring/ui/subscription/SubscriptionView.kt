package app.quataza.zeffereoring.ui.subscription

import providers.ContextProvider
import providers.ViewNavigator

/**
 * The paywall as its presenter sees it.
 */
interface SubscriptionView : ContextProvider, ViewNavigator {

    fun setHeader(header: String)

    fun setSubscriptionInfo(info: String)
}

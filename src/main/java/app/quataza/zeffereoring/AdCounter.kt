package app.quataza.zeffereoring

import app.quataza.zeffereoring.ui.subscription.SubscriptionComponentBuilder

/**
 * The Subscription screen's component builder, and the one counter of ad-eligible actions that
 * every screen shares: an interstitial goes before every second action, and a shown ad resets it.
 */
class AdCounter(val component: AppLifecycleHelper) : SubscriptionComponentBuilder {
    companion object {
        @JvmField
        var count: Int = 0

        /** DivKit's font weight as the tab view's typeface type. */
        fun toTypefaceType(weight: j5.y1_2) = com.yandex.div.view.tabs.DivTypefaceType.valueOf(weight.name)
    }
}

package app.quataza.zeffereoring.ui.subscription

/**
 * Holds the paywall's view.
 */
class SubscriptionPresenter(val view: SubscriptionView)

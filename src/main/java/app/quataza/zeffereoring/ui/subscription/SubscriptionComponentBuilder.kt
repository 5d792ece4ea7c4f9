/*
 * Marker type with no members; the subscription fragment stores an instance.
 */
package app.quataza.zeffereoring.ui.subscription

interface SubscriptionComponentBuilder

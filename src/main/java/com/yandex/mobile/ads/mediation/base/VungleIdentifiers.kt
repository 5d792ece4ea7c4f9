/*
 * Pairs a Vungle app id with a placement id.
 */
package com.yandex.mobile.ads.mediation.base

data class VungleIdentifiers(
    val appId: String,
    val placementId: String
)

/*
 * Builds AdRequestError values, each with the INTERNAL_ERROR code.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

class VungleErrorFactory {

    /** A loaded placement that cannot be played. */
    fun createError() = AdRequestError(INTERNAL_ERROR, "Ad is not playable")

    /**
     * The description is the exception's message, which may be null.
     */
    fun createError(exception: Exception) = AdRequestError(INTERNAL_ERROR, exception.message)

    fun createLoadError() = AdRequestError(INTERNAL_ERROR, "Failed to load ad")
}

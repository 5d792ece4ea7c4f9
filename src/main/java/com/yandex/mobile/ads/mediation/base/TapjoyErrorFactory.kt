/*
 * Builds AdRequestError values. The overloads that take a message pass it through unchanged, even
 * if it is null, with INTERNAL_ERROR.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

class TapjoyErrorFactory {

    fun createLoadError() = AdRequestError(INTERNAL_ERROR, "Failed to load ad")

    fun createLoadError(message: String?) = AdRequestError(INTERNAL_ERROR, message)

    fun createNoFillError() = AdRequestError(NO_FILL, "No fill")

    fun createError(message: String?) = AdRequestError(INTERNAL_ERROR, message)
}

/*
 * Builds the AdRequestError values this adapter reports, each pairing a fixed message with
 * INTERNAL_ERROR or NO_FILL.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

class AdColonyErrorFactory {

    fun createError() = AdRequestError(INTERNAL_ERROR, "Ad is null")

    fun createNotFilledError() = AdRequestError(NO_FILL, "Request not filled")

    fun createLoadError() = AdRequestError(INTERNAL_ERROR, "Failed to load ad")

    fun createNoFillError() = AdRequestError(NO_FILL, "No fill")
}

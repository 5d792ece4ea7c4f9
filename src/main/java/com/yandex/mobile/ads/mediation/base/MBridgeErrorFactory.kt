/*
 * Wraps a caller's message in an AdRequestError; both methods use INTERNAL_ERROR.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

class MBridgeErrorFactory {

    fun createLoadError(message: String) = AdRequestError(INTERNAL_ERROR, message)

    fun createError(message: String) = AdRequestError(INTERNAL_ERROR, message)
}

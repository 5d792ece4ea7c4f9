package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

class PangleErrorFactory {

    /** The Pangle code is kept in the description. */
    fun createError(code: Int, message: String) = AdRequestError(INTERNAL_ERROR, "$message ($code)")

    fun createLoadError() = AdRequestError(INTERNAL_ERROR, "Failed to load ad")
}

package com.yandex.mobile.ads.mediation.base

/** Codes of the errors the adapters report to the mediation listener. */
internal const val INTERNAL_ERROR = 1
internal const val NO_FILL = 4

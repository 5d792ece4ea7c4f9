package com.yandex.mobile.ads.mediation.base

/**
 * Held by [VungleAdapterInfoProvider]; it has no calls of its own.
 */
class VungleAdapterHelper

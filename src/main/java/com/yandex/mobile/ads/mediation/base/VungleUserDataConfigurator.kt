package com.yandex.mobile.ads.mediation.base

/**
 * Given to [VungleInitializer]; consent and COPPA are applied by the initializer itself.
 */
class VungleUserDataConfigurator

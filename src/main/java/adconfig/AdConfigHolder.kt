package adconfig

/**
 * Built on first access; every later caller gets this same config.
 */
object AdConfigHolder {
    private val config by lazy { AdConfig() }

    fun getAdConfig(): AdConfig = config
}

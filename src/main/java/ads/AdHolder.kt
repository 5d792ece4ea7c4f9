package ads

/**
 * Built on first access; every later caller gets this same manager.
 */
object AdHolder {
    private val appOpenAdManagerHolder by lazy { AppOpenAdManager() }

    val interstitialAdManager: InterstitialAdManager by lazy { InterstitialAdManager() }

}

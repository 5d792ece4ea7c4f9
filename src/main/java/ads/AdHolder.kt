/*
 * Lazily creates one shared instance of each ad manager on first use.
 */
package ads

object AdHolder {
    val appOpenAdManagerHolder: Lazy<AppOpenAdManager> = lazy { AppOpenAdManager() }

    val interstitialAdManager: InterstitialAdManager by lazy { InterstitialAdManager() }

}

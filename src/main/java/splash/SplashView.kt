package splash

import providers.ContextProvider
import providers.ViewNavigator

/**
 * What the splash screen shows when the app has to be updated.
 */
interface SplashView : ContextProvider, ViewNavigator {
    fun cancelLoading()

    fun showUpdateText()

    fun hideProgressBar()

    fun showUpdateButton()
}

package providers

import androidx.navigation.NavController

/**
 * What a screen hands its presenter to move between destinations.
 */
interface ViewNavigator {
    fun provideNavController(): NavController
}

/*
 * Closes the subscription screen: with nothing beneath it on the back stack it removes the screen
 * and opens home, otherwise it pops one entry.
 */
package app.quataza.zeffereoring.ui.subscription

import androidx.navigation.fragment.findNavController

import micraft.zombies.apocalypse.R

class BackNavigator(
    private val fragment: SubscriptionFragment
) : () -> Unit {

    override fun invoke() {
        if (fragment.findNavController().previousBackStackEntry == null) {
            fragment.findNavController().popBackStack(
                R.id.subscriptionFragment,
                true
            )
            fragment.findNavController().navigate(R.id.homeFragment)
        } else {
            fragment.findNavController().popBackStack()
        }
    }
}

package presentation

import androidx.recyclerview.widget.RecyclerView
import app.loading.StateHolder
import app.wiring.ModsLoader
import micraft.zombies.apocalypse.R

class HomePresenter(val view: HomeView, val modsLoader: ModsLoader) {
    /**
     * Opens the mod at [position]; odd rows are the premium ones, as ModsAdapter styles them.
     * NO_POSITION (a row mid-change) is ignored.
     */
    fun onModClicked(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        StateHolder.currentMod = StateHolder.mods[position]
        StateHolder.isPremium = position % 2 != 0
        view.provideNavController().navigate(R.id.modFragment)
    }
}

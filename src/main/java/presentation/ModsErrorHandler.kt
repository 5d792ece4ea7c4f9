package presentation

import com.android.volley.VolleyError
import micraft.zombies.apocalypse.R

/**
 * Tells the user the mods could not be loaded.
 */
class ModsErrorHandler(private val presenter: HomePresenter) : (VolleyError) -> Unit {
    override fun invoke(error: VolleyError) {
        presenter.view.showError(presenter.view.provideContext().getString(R.string.mods_error))
    }
}

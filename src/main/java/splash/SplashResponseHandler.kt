package splash

import app.quataza.zeffereoring.server.model.AvailModel

/**
 * Hands the availability answer to the presenter.
 */
class SplashResponseHandler(private val presenter: SplashPresenter) : (AvailModel) -> Unit {
    override fun invoke(model: AvailModel) = presenter.onAvailability(model)
}

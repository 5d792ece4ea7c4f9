package splash

import app.loading.AvailModelHolder
import app.quataza.zeffereoring.server.model.AvailModel
import app.wiring.ContextHolder

class SplashPresenter(val view: SplashView, val contextHolder: ContextHolder) {
    /**
     * Keeps the server's answer for the update button. Status false: loading stops and the update
     * text and button show instead of the progress; true changes nothing.
     */
    fun onAvailability(model: AvailModel) {
        AvailModelHolder.availModel = model
        if (!model.status) {
            view.cancelLoading()
            view.hideProgressBar()
            view.showUpdateText()
            view.showUpdateButton()
        }
    }
}

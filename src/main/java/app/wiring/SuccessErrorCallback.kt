package app.wiring

import downloads.DownloadListener

/**
 * Адаптер, который пересылает события успеха и ошибки в переданные лямбды.
 */
class SuccessErrorCallback(
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit
) : DownloadListener {
    /**
     * Each callback only runs its lambda; nothing here stops both firing.
     */
    override fun onDownloaded() {
        onSuccess.invoke()
    }

    override fun onError() {
        onFailure.invoke()
    }
}

package app.wiring

/**
 * Адаптер, который пересылает события успеха и ошибки в переданные лямбды.
 */
class SuccessErrorCallback(
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit
) : s.b_2 {
    /**
     * Each callback only runs its lambda; nothing here stops both firing.
     */
    override fun a() {
        onSuccess.invoke()
    }

    override fun onError() {
        onFailure.invoke()
    }
}

package app.quataza.zeffereoring

/**
 * The application's wiring: its module, and itself as the component that the screens' builders take.
 */
class AppLifecycleHelper(app: App) {
    val appModule = AppModule(app)

    val component: AppLifecycleHelper
        get() = this

    val defaultAdComponent: AppLifecycleHelper
        get() = this
}

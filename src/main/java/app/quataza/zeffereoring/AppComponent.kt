package app.quataza.zeffereoring

import presentation.HomeComponentBuilder

/**
 * The Home screen's component builder.
 */
class AppComponent(val module: AppModule) : HomeComponentBuilder

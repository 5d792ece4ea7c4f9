package app.quataza.zeffereoring

import splash.SplashComponentBuilder

/**
 * The Splash screen's component builder.
 */
class AppSplashComponentBuilder(val appModule: AppModule) : SplashComponentBuilder

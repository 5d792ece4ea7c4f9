package splash

/**
 * Marker type with no members; SplashFragment assigns it an AppSplashComponentBuilder.
 */
interface SplashComponentBuilder

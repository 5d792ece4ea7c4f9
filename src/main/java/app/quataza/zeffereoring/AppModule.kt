package app.quataza.zeffereoring

import android.content.Context

/**
 * Application-level values the screens' component builders take: the application context.
 */
class AppModule(val context: Context)

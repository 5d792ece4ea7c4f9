package app.quataza.zeffereoring

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.nav
import testsupport.sampleServer
import testsupport.screen
import testsupport.startApp
import testsupport.useServer
import testsupport.idle

/**
 * The start command (README): runs the app under Robolectric against the mods server stand-in with
 * the sample data and prints each screen that shows, with its visible texts, for -Dstart.seconds
 * (default 20) seconds. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        useServer()
        println("mods server stand-in: ${sampleServer.baseUrl()} (server.url)")
        val activity = startApp()
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds") ?: "20").toLong()
        var shown: Any? = null
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
            val fragment = activity.screen
            if (fragment == null || fragment === shown || fragment.view == null) continue
            shown = fragment
            repeat(50) { idle(); Thread.sleep(20) } // lets the screen fill in its content
            println("screen: ${activity.nav.currentDestination?.displayName} (${fragment.javaClass.simpleName})")
            fragment.view?.let { texts(it).forEach { t -> println("  | $t") } }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import app.quataza.zeffereoring.MainActivity
import micraft.zombies.apocalypse.R
import modserver.ModsServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The mods server stand-in with the sample data of stubs/modserver/sample, one per test sandbox. */
val sampleServer: ModsServer by lazy { ModsServer.start(File("stubs/modserver/sample")) }

/** Points the app's request factory (system property server.url) at [server]. */
fun useServer(server: ModsServer = sampleServer) {
    System.setProperty("server.url", server.baseUrl())
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [cond] holds; other threads (HTTP, coroutines) deliver meanwhile. */
fun waitUntil(what: String = "condition", timeoutMs: Long = 20_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond() && System.currentTimeMillis() < end) {
        idle()
        Thread.sleep(10)
    }
    idle()
    assertTrue("timed out waiting for $what", cond())
}

/**
 * Starts the app as the system does: the lifecycle-process initializer (a manifest provider, which
 * Robolectric does not create), then MainActivity. Requests go to the sample server unless a test
 * pointed server.url elsewhere before.
 */
fun startApp(): MainActivity {
    if (System.getProperty("server.url") == null) useServer()
    // The activity of an earlier test is destroyed first, so that its screens' pending work (the
    // splash's delayed ad flow) ends with it instead of running into this test. Its window belongs
    // to the earlier test's looper, so removing it fails after onDestroy has run.
    started?.takeUnless { it.get().isDestroyed }?.let { runCatching { it.pause().stop().destroy() } }
    Robolectric.setupContentProvider(InitializationProvider::class.java, "micraft.zombies.apocalypse.androidx-startup")
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
}

private var started: ActivityController<MainActivity>? = null

val MainActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

/** The fragment of the current destination. */
val MainActivity.screen: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.nav_host)?.childFragmentManager?.fragments?.lastOrNull()

/** Whether this view or one below it is a TextView showing exactly [text]. */
fun View.has(text: String): Boolean =
    this is TextView && this.text.toString() == text || this is ViewGroup && children.any { it.has(text) }

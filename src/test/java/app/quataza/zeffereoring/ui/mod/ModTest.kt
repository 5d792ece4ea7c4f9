/*
 * Exercises the mod screen from end to end: the title, description and pictures of the current
 * mod, the files dialog, and the download into Download/app_files. It also covers the Check,
 * Install and Start steps, a missing game, a failed download, cancelling mid-download, a
 * subscriber and a premium mod. Each test sets StateHolder.currentMod before starting the app and
 * installs the game package unless game is false. The tests follow the download button's label:
 * press waits for a label and then clicks it. downloadHalf uses a local server that stalls at half
 * the file, so cancelling can be tested while bytes are still owed.
 */
package app.quataza.zeffereoring.ui.mod

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedItem
import app.feed.Link
import app.loading.StateHolder
import app.quataza.zeffereoring.App
import app.quataza.zeffereoring.MainActivity
import app.quataza.zeffereoring.ui.files.FilesDialog
import com.android.billingclient.api.BillingClient
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import micraft.zombies.apocalypse.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import registry.DownloadRegistry
import testsupport.has
import testsupport.idle
import testsupport.nav
import testsupport.sampleServer
import testsupport.screen
import testsupport.startApp
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class ModTest {
    private lateinit var activity: MainActivity
    /**
     * Looked up on every read, since each test starts a new activity.
     */
    private val button get() = activity.findViewById<Button>(R.id.buttonModDownload)
    /**
     * Downloads land in the app_files folder inside the public Download folder.
     */
    private val dir get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app_files")

    @Before
    fun unpaid() {
        BillingClient.reset()
        // isPremium lives in StateHolder across tests, so it is cleared here and only
        // premiumModLeadsToThePaywall sets it.
        StateHolder.isPremium = false
    }

    private fun url(name: String) = "${sampleServer.baseUrl()}files/$name"

    private fun link(name: String) = Link(name, url(name))

    private fun open(vararg links: Link, game: Boolean = true) {
        // The description has two paragraphs and two img tags with the same src. The test expects
        // the tags to be dropped from the text and only one slider picture.
        StateHolder.currentMod = FeedItem("Zombie Horde", "<p>Big waves.</p><p><img src=\"${url("horde1.png")}\"> Night <img src=\"${url("horde1.png")}\" alt=\"h\"></p>", url("horde.png"), links.toList())
        activity = startApp()
        // Installing a package under the name in package_mc makes the game appear installed; game
        // = false leaves it out for the failing Check.
        if (game) shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = activity.getString(R.string.package_mc) })
        activity.nav.navigate(R.id.modFragment)
        idle()
    }

    private fun press(label: String) {
        // Waits for the label first, because each step's label appears only after the previous
        // step has finished.
        waitUntil(label) { button.isShown && button.text == label }
        button.performClick()
    }

    /** Download, then the files dialog's list. */
    private fun files(): RecyclerView {
        press("Download")
        var list: RecyclerView? = null
        waitUntil("files dialog") {
            // The dialog is found as the current screen, and its list has no children until the
            // links are bound.
            list = (activity.screen as? FilesDialog)?.view?.findViewById(R.id.recyclerViewFiles)
            (list?.childCount ?: 0) > 0
        }
        return list!!
    }

    private fun message(text: String) = waitUntil(text) { activity.window.decorView.has(text) }

    @Test
    fun downloadCheckInstallStart() {
        // as on a device, the public Download folder lies in the external storage (FileProvider's external-path)
        ShadowEnvironment.setExternalStorageDirectory(dir.parentFile!!.parentFile!!.toPath())
        open(link("zombie_horde.mcaddon"))
        assertEquals("Zombie Horde", activity.findViewById<TextView>(R.id.textViewModTitle).text.toString())
        assertEquals("Big waves.\nNight", activity.findViewById<TextView>(R.id.textViewModDescription).text.toString().trim())
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.sliderViewModPictures).childCount)
        // Waits until the loaded bitmap, 64 pixels wide in the sample, is the one the view shows.
        waitUntil("picture") { (activity.findViewById<ImageView>(R.id.imageViewModPicture).drawable as BitmapDrawable).bitmap.width == 64 }
        files().getChildAt(0).performClick()
        press("Check")
        // The file matches the sample byte for byte under its final name, so the whole body was
        // written.
        assertArrayEquals(File("stubs/modserver/sample/files/zombie_horde.mcaddon").readBytes(), File(dir, "zombie_horde.mcaddon").readBytes())
        press("Install")
        press("Start")
        // Start opens the game through a chooser Intent, which Robolectric records instead of
        // launching.
        waitUntil("chooser") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.mojang.minecraftpe", view.`package`)
        // The inner Intent targets the game package and carries a content URI from the app's
        // provider, built from the app_files path name and the file name.
        assertEquals("content://micraft.zombies.apocalypse.provider/app_files/zombie_horde.mcaddon", view.data.toString())
    }

    @Test
    fun filesDialogListsTheFilesAndDownloadsThePickedOne() {
        open(link("zombie_horde.mcaddon"), link("zombie_horde_lite.mcaddon"))
        val list = files()
        assertEquals(listOf("zombie_horde.mcaddon", "zombie_horde_lite.mcaddon"),
            list.children.map { it.findViewById<TextView>(R.id.textViewFileItemTitle).text.toString() }.toList())
        // Picking the second file closes the dialog, returns to the mod screen and downloads that
        // file.
        list.getChildAt(1).performClick()
        idle()
        assertEquals(R.id.modFragment, activity.nav.currentDestination?.id)
        waitUntil("download") { File(dir, "zombie_horde_lite.mcaddon").exists() }
    }

    @Test
    fun checkWithoutTheGameSaysSo() {
        open(link("zombie_horde.mcaddon"), game = false)
        files().getChildAt(0).performClick()
        press("Check")
        message(activity.getString(R.string.you_need_minecraft))
    }

    @Test
    fun failedDownloadSaysSo() {
        open(link("missing.mcpack"))
        files().getChildAt(0).performClick()
        // The sample server has no missing.mcpack, so the download fails and the error message
        // shows.
        message(activity.getString(R.string.error_loading_file))
    }

    /** Opens a mod whose file server sends half of the file, then the rest after [release], and starts its download. */
    private fun downloadHalf(release: CountDownLatch): HttpServer {
        val slow = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        slow.createContext("/") {
            // The header promises 2000 bytes, but only 1000 are sent before the latch, so the
            // progress stops at 1000 of 2000, which is 50.
            it.sendResponseHeaders(200, 2000)
            it.responseBody.write(ByteArray(1000))
            it.responseBody.flush()
            release.await()
            // The client may already have closed the connection after cancelling, and writing then
            // throws; runCatching keeps the handler from failing.
            runCatching { it.responseBody.write(ByteArray(1000)) }
            it.close()
        }
        slow.start()
        open(Link("slow.mcpack", "http://127.0.0.1:${slow.address.port}/slow.mcpack"))
        files().getChildAt(0).performClick()
        waitUntil("half") { activity.findViewById<ProgressBar>(R.id.progressBarMod).progress == 50 }
        return slow
    }

    @Test
    fun backCancelsTheDownload() {
        val release = CountDownLatch(1)
        val slow = downloadHalf(release)
        val temp = File(dir, "slow.mcpack.temp")
        // While the download runs, the partial data sits in the .temp file.
        assertEquals(1000L, temp.length())
        activity.findViewById<View>(R.id.imageViewModCancel).performClick()
        // Cancelling leaves the screen and deletes the temp file, and the assert below checks that
        // the task has left DownloadRegistry.
        waitUntil("cancelled") { activity.nav.currentDestination?.id != R.id.modFragment && !temp.exists() }
        assertEquals(0, DownloadRegistry.tasks.size)
        // Releases the stalled handler so that the server can stop.
        release.countDown()
        slow.stop(0)
    }

    @Test
    fun systemBackDuringADownloadCancelsItWhenTheRestArrives() {
        val release = CountDownLatch(1)
        val slow = downloadHalf(release)
        // After a system back the task stays registered until the rest of the body arrives. The
        // registry empties only after release.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        release.countDown()
        waitUntil("cancelled") { DownloadRegistry.tasks.isEmpty() }
        slow.stop(0)
    }

    @Test
    fun subscribedStartsRightAfterTheDownload() {
        BillingClient.addPurchase("sub_id")
        open(link("zombie_horde.mcaddon"))
        waitUntil("subscribed") { App.isSubscribed }
        // A subscriber gets no banner.
        assertFalse(activity.findViewById<View>(R.id.frameBanner).isShown)
        files().getChildAt(0).performClick()
        // For a subscriber the button goes straight to Start after the download, with no Check or
        // Install step.
        waitUntil("Start") { button.isShown && button.text == "Start" }
    }

    @Test
    fun premiumModLeadsToThePaywall() {
        StateHolder.isPremium = true
        open(link("zombie_horde.mcaddon"))
        // A premium mod's button asks for a subscription instead of offering Download, and
        // pressing it opens the paywall.
        press(activity.getString(R.string.get_with_a_subscribtion))
        waitUntil("paywall") { activity.nav.currentDestination?.id == R.id.subscriptionFragment }
    }
}

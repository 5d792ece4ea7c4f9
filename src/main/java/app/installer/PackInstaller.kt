/*
 * Takes a pack through download, an optional check, install and opening, and reports each stage to
 * an InstallView. The selected Link is shared state that startDownload and openFile read, so it
 * must be assigned first. A download is registered in the shared DownloadRegistry under a hashed
 * key and runs on the download pool, and its callback moves the screen to the next button.
 * runCheck and startInstall only play a LoadingImitator animation before revealing a button, while
 * cancelDownloads stops registered tasks and the imitator's scope.
 */
package app.installer

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import app.feed.Link
import app.loading.Downloader
import app.loading.LoadingImitator
import app.wiring.SuccessErrorCallback
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import micraft.zombies.apocalypse.R
import threads.ThreadPools
import registry.DownloadRegistry
import registry.DownloadWorker
import downloads.CancelTaskRunnable
import downloads.DownloadRequest
import downloads.DownloadTask
import cleanup.DeleteTempTask
import ads.AdHelper

class PackInstaller (
    val view: InstallView,
    val progress: LoadingImitator,
    val adHelper: AdHelper,
    val downloader: Downloader
) {

    /**
     * Set from the file chooser before startDownload or openFile; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedFile: Link

    /**
     * For each non-null registry task, this sets state 5, cancels its future with interruption,
     * and queues a cancel runnable and a temp-file delete on their pools. It then removes the task
     * by its id.
     */
    fun cancelDownloads() {

        val tasks = DownloadRegistry.getInstance().tasks

        tasks.values.forEach { task ->

            task?.let {

                it.state = 5

                if( it.future != null ) it.future!!.cancel(true)

                val request = CancelTaskRunnable(it)
                ThreadPools.getInstance().executors.cancel.execute(request)

                // The temp path is dir, separator, name and ".temp", so dir /d with name p.zip
                // gives /d/p.zip.temp.
                val fileName = it.dir + File.separator + it.fileName
                val tempFile = "$fileName.temp"
                val taskId = it.taskId

                val cleanupRequest = DeleteTempTask(
                    taskId,
                    tempFile
                )
                ThreadPools.getInstance().executors.cleanup.execute(cleanupRequest)

                tasks.remove(taskId)
            }
        }

        // The imitator's scope is cancelled once, after the loop, not once per task.
        progress.scope.cancel()
    }

    fun runCheck() {

        val targetPackage = view.provideContext().getString( R.string.package_mc )
        val packageManager: PackageManager = view.provideContext().packageManager
        
        // The check animation runs only when the package named by package_mc is installed, and it
        // ends on the install button; otherwise only a message shows.
        if( isPackageInstalled( packageManager, targetPackage ) ) {

            progress.start(
                initProgress = { view.showCheckingProgress(0) },
                updateProgress = { view.showCheckingProgress(it) },
                onCompletion = { view.showInstallButton() }
            )

        } else {

            val msg = view.provideContext().getString( R.string.you_need_minecraft )
            view.showMessage(msg)
        }
    }

    /**
     * Returns the folder that downloads go into and openFile reads from. On API 30 and up this is
     * app_files inside the public Downloads directory; below that it is the app-specific external
     * Downloads directory, where clean has no effect and the !! throws if that directory is null.
     */
    fun getDownloadDir(clean: Boolean): String {

        val context = view.provideContext()

        val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        else
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val appFilesDir = File( dir, "app_files" )

            // When clean is true, files under app_files are deleted, the folder is made again, and
            // an empty .nomedia marker is created so media scanners skip it.
            if (clean) {

                if (appFilesDir.exists()) {

                    for (file in appFilesDir.walk()) {

                        file.delete()
                    }

                    appFilesDir.mkdir()

                } else
                    appFilesDir.mkdir()

                File(appFilesDir, ".nomedia").createNewFile()
            }

            return appFilesDir.path
        }

        return dir
    }

    /**
     * Below API 30 this asks for the legacy storage permissions with request code 101, then starts
     * the install animation right away, ending on the start button.
     */
    fun startInstall() {

        val activity = view.provideActivity()

        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.R ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                ),
                101
            )
        }

        progress.start(
            initProgress = { view.showInstallingProgress(0) },
            updateProgress = { view.showInstallingProgress(it) },
            onCompletion = { view.showStartButton() }
        )
    }

    /**
     * Builds a VIEW intent for the file selectedFile.name inside getDownloadDir(false), so nothing
     * is cleaned here. The file is shared through FileProvider with read permission, restricted to
     * the target package and offered through a chooser.
     */
    @SuppressLint( "IntentReset" )
    fun openFile() {

        val link = selectedFile
        val dir = getDownloadDir(false)
        val fileName = link.name
        val startIndex = fileName.indexOf("/")

        if (startIndex != -1) fileName.substring( startIndex + 1, fileName.length )
        val intent = Intent("android.intent.action.VIEW")

        // The authority is the fixed prefix plus the provider string, and it must match a declared
        // FileProvider or getUriForFile throws IllegalArgumentException.
        val authority =
            "micraft.zombies.apocalypse" + view.provideContext().getString(R.string.provider)

        val fileUri = FileProvider.getUriForFile(
            view.provideContext(),
            authority,
            File(
                dir,
                fileName
            )
        )

        intent.setType(view.provideContext().getString(R.string.mcpack))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra("android.intent.extra.STREAM", fileUri)

        // The extension is taken from the content URI; when MimeTypeMap knows no type for it, the
        // text_plain resource is used.
        val extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                ?: view.provideContext().getString(R.string.text_plain)

        // setDataAndType runs after setType, so the resolved MIME type replaces the mcpack type as
        // the intent's type.
        intent.setDataAndType(fileUri, mimeType)
        intent.setPackage(view.provideContext().getString(R.string.package_mc))

        val launchIntent = Intent.createChooser(
            intent,
            view.provideContext().getString(R.string.open_with)
        )
        view.provideContext().startActivity(launchIntent)
    }

    companion object {

        /**
         * Builds a DownloadTask for selectedFile into a freshly cleaned download folder and wires
         * its progress and result callbacks. It then registers the task in DownloadRegistry and
         * submits a DownloadWorker to the download pool.
         */
        @JvmStatic
        fun startDownload(installer: PackInstaller, subscribed: Boolean) {

            val link = installer.selectedFile

            val dir = installer.getDownloadDir( true )

            val progressListener = { progress: Int -> installer.view.showDownloadingProgress(progress) }
            // Sends 0 at once so the bar resets before the worker reports progress.
            progressListener(0)

            val request =
                DownloadRequest(
                    link.url,
                    dir,
                    link.name
                )

            val task = DownloadTask(request)

            task.progressListener = progressListener

            // If the user is not subscribed, the check must run next. Otherwise the check
            // is skipped and the start button shows if the package is installed.
            task.callback = SuccessErrorCallback(
                {
                    when {
                        !subscribed -> installer.view.showCheckButton()

                        else -> {

                            val activity = installer.view.provideActivity()

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                ActivityCompat.requestPermissions(
                                    activity,
                                    arrayOf(
                                        "android.permission.WRITE_EXTERNAL_STORAGE",
                                        "android.permission.READ_EXTERNAL_STORAGE"
                                    ),
                                    101
                                )
                            }

                            val targetPackage = installer.view.provideContext().getString( R.string.package_mc )
                            val packageManager: PackageManager = installer.view.provideContext().packageManager

                            if( isPackageInstalled( packageManager, targetPackage ) ) installer.view.showStartButton()
                            else {

                                val msg = installer.view.provideContext().getString( R.string.you_need_minecraft )
                                installer.view.showMessage( msg )
                            }
                        }
                    }
                },
                {
                    val msg = installer.view.provideContext().getString( R.string.error_loading_file )
                    installer.view.showMessage( msg )
                }
            )

            val separator = File.separator
            // Joins url, dir and name with the separator, so the same link into the same folder
            // yields the same id and replaces the earlier registry entry.
            val key = """${task.url}$separator${task.dir}$separator${task.fileName}"""

            // The id is the MD5 of the key as lowercase hex, reduced to an Int by String.hashCode,
            // so different keys can still collide.
            val hashKey = run {
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    val bytes =
                        digest.digest(key.toByteArray(charset("UTF-8")))
                    val sb = StringBuilder(bytes.size * 2)

                    for (b in bytes) {
                        // Masking turns a signed byte into 0..255, and values under 16 get a
                        // leading zero, so 0x0A becomes "0a" and each byte gives two characters.
                        val i = b.toInt() and 0xFF
                        if (i < 0x10) {
                            sb.append('0')
                        }
                        sb.append(Integer.toHexString(i))
                    }

                    sb.toString().hashCode()
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException("NoSuchAlgorithmException", e)
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException("UnsupportedEncodingException", e)
                }
            }

            task.taskId = hashKey
            val manager = DownloadRegistry.getInstance()

            manager.tasks[hashKey] = task

            // State, sequence number from the shared counter and the future are all set here, and
            // cancelDownloads relies on the stored future.
            task.state = 1
            task.sequenceNumber = manager.counter.incrementAndGet()

            task.future = ThreadPools.getInstance().executors.download.submit(DownloadWorker(task))
        }

        @JvmStatic
        fun isPackageInstalled( packageManager: PackageManager, targetPackage: String ): Boolean {

            try {

                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) packageManager.getPackageInfo(targetPackage, PackageManager.PackageInfoFlags.of(0))
                else packageManager.getPackageInfo(targetPackage, 0)

                return true

            } catch (ignored: PackageManager.NameNotFoundException) { }

            return false
        }
    }
}

/*
 * Streams a DownloadTask's URL into a temp file and reports progress and the outcome through
 * callbacks posted to the cancel executor. When it ends, it removes the task from
 * DownloadRegistry. The copy loop checks the task's state, and so does each posted callback when
 * it runs. A cancellation set from another thread therefore stops the copy and also drops
 * callbacks that are still queued.
 */
package registry

import downloads.DownloadTask
import java.io.File
import java.io.IOException
import java.net.URL
import threads.ThreadPools

/**
 * Downloads task.url into "<dir>/<fileName>.temp" and renames it to <dir>/<fileName> when complete.
 * A cancelled task (state 5) stops, drops its temp file and gets no more calls.
 */
class DownloadWorker(private val task: DownloadTask) : Runnable {

    private fun post(action: () -> Unit) =
        ThreadPools.getInstance().executors.cancel.execute { if (task.state != 5) action() }

    override fun run() {
        val file = File(task.dir, task.fileName)
        val temp = File("$file.temp")
        try {
            val connection = URL(task.url).openConnection()
            val total = connection.contentLengthLong
            connection.getInputStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var shown = -1
                    var read = input.read(buffer)
                    while (read >= 0 && task.state != 5) {
                        output.write(buffer, 0, read)
                        done += read
                        // An unknown length (contentLengthLong of -1) keeps percent at 0. With a
                        // known length, 4096 of 16384 bytes gives 25.
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        // Posts only when the whole percent changes, so a large file does not post
                        // a callback for every 8 KB chunk.
                        if (percent != shown) {
                            shown = percent
                            post { task.progressListener(percent) }
                        }
                        read = input.read(buffer)
                    }
                }
            }
            // A failed rename is thrown so the catch below reports it through onError like any
            // other failure.
            if (task.state == 5) temp.delete()
            else if (!temp.renameTo(file)) throw IOException("rename failed: $file")
            else post { task.callback.onDownloaded() }
        } catch (e: Exception) {
            post { task.callback.onError() }
        } finally {
            // remove(key, value) drops the entry only if the id still maps to this task, so a
            // different task stored under the same id is left in place.
            DownloadRegistry.getInstance().tasks.remove(task.taskId, task)
        }
    }
}

package registry

import downloads.DownloadTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The running downloads by task id. Concurrent, so cancelDownloads may remove while iterating.
 */
object DownloadRegistry {
    val tasks = ConcurrentHashMap<Int, DownloadTask>()
    val counter = AtomicInteger()

    fun getInstance() = this
}

package downloads

import java.util.concurrent.Future

/**
 * One download. state 1 is queued, 5 cancelled; the listeners are called on the main thread.
 */
class DownloadTask(request: DownloadRequest) {
    val url = request.url
    val dir = request.dir
    val fileName = request.fileName
    var taskId = 0
    @Volatile
    var state = 0
    var future: Future<*>? = null
    var sequenceNumber = 0
    var progressListener: (Int) -> Unit = {}
    lateinit var callback: DownloadListener
}

package downloads

/**
 * Download listener: onDownloaded() when the file is in place, onError() when the download failed.
 */
interface DownloadListener {
    fun onDownloaded()

    fun onError()
}

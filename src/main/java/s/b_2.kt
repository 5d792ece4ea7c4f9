package s

/**
 * Download listener: a() when the file is in place, onError() when the download failed.
 */
interface b_2 {
    fun a()

    fun onError()
}

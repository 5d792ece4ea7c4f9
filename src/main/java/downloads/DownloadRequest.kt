package downloads

/**
 * Where a file comes from and where it goes: dir/fileName.
 */
class DownloadRequest(val url: String, val dir: String, val fileName: String)

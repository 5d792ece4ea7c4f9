package app.loading

/**
 * The Mod screen's Downloader; the downloads themselves run through registry.DownloadWorker.
 */
class ModInteractor : Downloader

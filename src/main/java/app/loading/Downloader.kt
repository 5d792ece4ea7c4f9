package app.loading

/**
 * Marker type with no members; PackInstaller takes one, ModFragment passes a ModInteractor.
 */
interface Downloader

package app.loading

import app.feed.FeedItem

/**
 * Plain vars with no locking, shared by every caller in the process.
 */
object StateHolder {
    var isPremium: Boolean = false
    var mods: List<FeedItem> = emptyList()
    var selected: FeedItem? = null

    /** The mod the user opened; reading it before one was chosen throws. */
    var currentMod: FeedItem
        get() = selected ?: error("No mod selected")
        set(value) { selected = value }
}

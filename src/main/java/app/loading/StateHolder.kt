package app.loading

import app.feed.FeedItem

/**
 * Plain vars with no locking, shared by every caller in the process.
 */
object StateHolder {
    var active: Boolean = false
    var entries: List<FeedItem> = emptyList()
    var selected: FeedItem? = null
}

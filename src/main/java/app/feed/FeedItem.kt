/*
 * Read-only holder for one feed entry with its attached named links.
 */
package app.feed

class FeedItem(
    val title: String,
    val description: String,
    val imageUrl: String,
    val links: List<Link>,
)

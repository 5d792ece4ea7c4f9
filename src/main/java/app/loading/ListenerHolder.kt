/*
 * Holds a replaceable global Link listener that ignores links until one is assigned.
 */
package app.loading

import app.feed.Link

object ListenerHolder {
    var listener: (Link) -> Unit = DefaultListener

    private object DefaultListener: (Link) -> Unit {
        override fun invoke(link: Link) {}
    }
}

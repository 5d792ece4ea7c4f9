/*
 * Pairs a name with a URL, as attached to feed entries.
 */
package app.feed

class Link(val name: String, val url: String)

package app.loading

/**
 * Held by ModFragment; the description's HTML is handled in ModFragment.showModInfo.
 */
class HtmlManager

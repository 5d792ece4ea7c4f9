package presentation

import app.feed.FeedItem
import providers.ContextProvider
import providers.ViewNavigator

/**
 * What the home screen shows: the mods, or an error message.
 */
interface HomeView : ContextProvider, ViewNavigator {
    fun showMods(mods: List<FeedItem>)

    fun showError(message: String)
}

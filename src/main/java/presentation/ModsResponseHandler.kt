package presentation

import app.feed.FeedItem
import app.feed.Link
import app.loading.StateHolder
import app.quataza.zeffereoring.server.model.ModModel
import app.wiring.ModModelListToken
import com.google.gson.Gson

/**
 * Turns the posts JSON into feed items, keeps them for the process and shows them.
 */
class ModsResponseHandler(private val presenter: HomePresenter) : (String) -> Unit {
    override fun invoke(json: String) {
        val posts: Collection<ModModel> = Gson().fromJson(json, ModModelListToken().type)
        val mods = posts.map { post ->
            FeedItem(post.titleModel.title, post.descriptionModel.description, post.imageUrl,
                post.filesBoxModel.files.map { Link(it.name, it.url) })
        }
        StateHolder.mods = mods
        presenter.view.showMods(mods)
    }
}

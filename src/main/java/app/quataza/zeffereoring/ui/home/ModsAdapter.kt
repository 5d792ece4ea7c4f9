/*
 * Binds a fixed list of feed items to mod rows. Each row gets its title, an image loaded with a
 * placeholder, and a download button styled by subscription and position. Clicks travel from each
 * holder to the onClick callback given here.
 */
package app.quataza.zeffereoring.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.feed.FeedItem
import app.quataza.zeffereoring.App

import images.ImageLoader
import images.ImageRequest

import micraft.zombies.apocalypse.R

class ModsAdapter(
    private val mods: List<FeedItem>,
    private val onClick: ((Int) -> Unit) = {}
) : RecyclerView.Adapter<ModViewHolder>() {

    override fun getItemCount(): Int {
        return mods.size
    }

    override fun onBindViewHolder(holder: ModViewHolder, position: Int) {
        val item = mods[position]

        with(holder.binding) {
            textViewModItemTitle.text = item.title

            val imageUrl = item.imageUrl
            // A null or empty URL still goes through an ImageRequest with a null source, so this
            // row's view gets the placeholder.
            if (imageUrl.isNullOrEmpty()) {
                ImageRequest(ImageLoader.getInstance(), null, R.drawable.placeholder_mod_small)
                    .into(imageViewModItemPicture)
            } else {
                val request = ImageLoader.getInstance().load(imageUrl)
                request.placeholderResId = R.drawable.placeholder_mod_small
                request.into(imageViewModItemPicture)
            }

            // Subscribers see every row green with a download icon; otherwise only even positions
            // do. For example, position 3 gives 3 % 2 = 1 and gets the black premium style. The
            // flag is read at bind time, so rows already bound keep their style until they are
            // rebound.
            if (App.isSubscribed || position % 2 == 0) {
                buttonModItemDownload.backgroundTintList =
                    ContextCompat.getColorStateList(root.context, R.color.green_100)
                buttonModItemDownload.setIconResource(R.drawable.icon_download)
            } else {
                buttonModItemDownload.backgroundTintList =
                    ContextCompat.getColorStateList(root.context, R.color.black)
                buttonModItemDownload.setIconResource(R.drawable.ic_premium)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_mod, parent, false)
        return ModViewHolder(itemView, onClick)
    }
}

/*
 * Feeds the mod screen's picture slider with one page per URL, each page an item_picture view
 * whose root ImageLoader fills, showing the small placeholder while loading.
 */
package app.quataza.zeffereoring.ui.mod

import android.view.LayoutInflater
import android.view.ViewGroup
import app.installer.PictureViewHolder
import com.smarteist.autoimageslider.SliderViewAdapter
import images.ImageLoader
import micraft.zombies.apocalypse.R

class SliderAdapter(private val imageUrls: List<String>) : SliderViewAdapter<PictureViewHolder>() {

    override fun getCount(): Int = imageUrls.size

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        val imageUrl = imageUrls[position]
        ImageLoader
            .getInstance()
            .load(imageUrl)
            .apply { placeholderResId = R.drawable.placeholder_mod_picture }
            .into(holder.binding.root)
    }

    /**
     * Inflated without attaching to the parent, since the slider adds the page itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): PictureViewHolder {
        return PictureViewHolder(
            LayoutInflater
                .from(parent?.context)
                .inflate(
                    R.layout.item_picture,
                    parent,
                    false
                )
        )
    }
}

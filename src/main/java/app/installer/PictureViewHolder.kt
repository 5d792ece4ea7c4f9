/*
 * Slider view holder that binds its item view to ItemPictureBinding once, at construction.
 */
package app.installer

import android.view.View
import app.quataza.zeffereoring.databinding.ItemPictureBinding
import com.smarteist.autoimageslider.SliderViewAdapter

class PictureViewHolder(view: View) : SliderViewAdapter.ViewHolder(view) {

    val binding: ItemPictureBinding = ItemPictureBinding.bind(view)
}

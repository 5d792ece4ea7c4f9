/*
 * Holds one mod row's binding and passes the row's adapter position to the given callback when the
 * row or its download button is tapped.
 */
package app.quataza.zeffereoring.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import app.quataza.zeffereoring.databinding.ItemModBinding

class ModViewHolder(
    itemView: View,
    onClick: (Int) -> Unit = {}
) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemModBinding.bind(itemView)

    init {
        // The position is read at click time, so it can be RecyclerView.NO_POSITION if the holder
        // is no longer bound.
        binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
        binding.buttonModItemDownload.setOnClickListener { onClick(bindingAdapterPosition) }
    }
}

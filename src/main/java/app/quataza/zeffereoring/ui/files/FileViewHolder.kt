/*
 * Binds one row's view and reports taps on the whole row to the callback as the row's adapter
 * position.
 */
package app.quataza.zeffereoring.ui.files

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.quataza.zeffereoring.databinding.ItemFileBinding

class FileViewHolder(itemView: View, private val onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(itemView) {
    val binding = ItemFileBinding.bind(itemView)

    init {
        this.binding.root.setOnClickListener(this::handleClick)
    }

    private fun handleClick(view: View) {
        // The position is read at tap time, not at bind time, so it follows moved rows.
        this.onClick(this.bindingAdapterPosition)
    }
}

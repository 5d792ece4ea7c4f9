/*
 * Lists Link items as rows showing only each name. Every holder gets the same callback, so a tap
 * yields a row index into files, not the Link itself. The list is fixed at construction and never
 * changed here.
 */
package app.quataza.zeffereoring.ui.files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.Link
import micraft.zombies.apocalypse.R

class FilesAdapter(private val files: List<Link>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<FileViewHolder>() {

    override fun getItemCount() = this.files.size

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        // The text view shows names only; any other Link data is left out of the row.
        holder.binding.textViewFileItemTitle.text = files[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false)
        return FileViewHolder(view, this.onClick)
    }
}

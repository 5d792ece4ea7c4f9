/*
 * A rounded dialog that lists the current mod's links, read from a shared holder. Tapping a row
 * looks the index up in the same links list, passes that Link to the shared listener and then
 * closes the dialog by navigating up. The click index is resolved against
 * StateHolder.currentMod.links each time, so that list must still match the one the adapter was
 * built from.
 */
package app.quataza.zeffereoring.ui.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.quataza.zeffereoring.databinding.DialogFilesBinding
import app.loading.ListenerHolder
import app.loading.StateHolder
import micraft.zombies.apocalypse.R

class FilesDialog : DialogFragment() {

    private lateinit var binding: DialogFilesBinding

    private fun closeDialog() {
        findNavController().navigateUp()
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = DialogFilesBinding.inflate(inflater)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built after the view exists, since binding is assigned in onCreateView.
        this.binding.recyclerViewFiles.adapter =
            FilesAdapter(StateHolder.currentMod.links, this::handleFileItemClick)
    }

    private fun handleFileItemClick(fileIndex: Int) {
        // The listener runs before the dialog closes.
        ListenerHolder.listener(StateHolder.currentMod.links[fileIndex])
        this.closeDialog()
    }
}

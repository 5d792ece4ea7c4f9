/*
 * Runs a PackInstaller action chosen by the button's visible label, which is compared with the
 * localized download, check, install and start strings. The first equal string wins, and a label
 * matching none of them does nothing.
 */
package app.installer

import app.loading.ListenerHolder
import app.quataza.zeffereoring.App
import micraft.zombies.apocalypse.R

class ButtonClickAction(private val label: String, private val installer: PackInstaller): ()->Unit {

    override fun invoke() {

        when (label) {

            installer.view.provideContext().getString( R.string.download ) -> {

                // The listener is stored before navigating to the files dialog. It records the
                // chosen link and starts the download, the same way FileSelectedCallback does.
                ListenerHolder.listener = {
                    installer.selectedFile = it
                    PackInstaller.startDownload( installer, App.isSubscribed )
                }

                installer.view.provideNavController().navigate(R.id.filesDialog)
            }

            installer.view.provideContext().getString( R.string.check ) -> {

                installer.runCheck()
            }

            installer.view.provideContext().getString( R.string.install ) -> {

                installer.startInstall()
            }

            installer.view.provideContext().getString( R.string.start ) -> {

                installer.openFile()
            }
        }
    }
}

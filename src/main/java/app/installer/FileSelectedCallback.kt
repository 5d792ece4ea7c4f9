/*
 * Stores the chosen Link on the installer, then starts its download with the current subscription
 * flag.
 */
package app.installer

import app.feed.Link
import app.quataza.zeffereoring.App

class FileSelectedCallback(private val installer: PackInstaller): (Link) -> Unit {

    override fun invoke(file: Link) {

        installer.selectedFile = file
        PackInstaller.startDownload( installer, App.isSubscribed )
    }
}

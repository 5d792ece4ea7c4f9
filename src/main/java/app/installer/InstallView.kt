/*
 * Screen contract that PackInstaller drives: it inherits context and navigation access and
 * receives mod info, progress values, button switches and messages.
 */
package app.installer

import app.feed.FeedItem
import providers.ContextProvider
import providers.ViewNavigator

interface InstallView: ContextProvider, ViewNavigator {

    fun showModInfo( item: FeedItem )

    fun showDownloadingProgress( progress: Int )

    fun showCheckingProgress( progress: Int )

    fun showInstallingProgress( progress: Int )

    fun showCheckButton()

    fun showInstallButton()

    fun showStartButton()

    fun showMessage( msg: String )
}

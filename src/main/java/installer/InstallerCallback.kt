package installer

import app.installer.ModComponentBuilder

/**
 * Marker type with no members, implemented by MiscUtils; it is the Mod screen's component builder.
 */
interface InstallerCallback : ModComponentBuilder

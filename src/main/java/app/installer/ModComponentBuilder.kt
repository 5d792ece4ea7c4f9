package app.installer

/**
 * Marker type with no members; ModFragment assigns it a MiscUtils.
 */
interface ModComponentBuilder

package presentation

/**
 * Marker type with no members; HomeFragment assigns it an AppComponent.
 */
interface HomeComponentBuilder

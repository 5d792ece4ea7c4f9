package mvp

/**
 * Marker type with no members; InstructionFragment assigns it the ad component's builder.
 */
interface InstructionComponentBuilder

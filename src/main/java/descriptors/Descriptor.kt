package descriptors

/**
 * Describes a serialized type; MiscUtils.EMPTY is an empty array of them.
 */
interface Descriptor

/*
 * A data holder pairing a status flag with a URL string.
 */
package app.quataza.zeffereoring.server.model

data class AvailModel(
    val status: Boolean,
    val url: String
)

package app.quataza.zeffereoring.server.model

import com.google.gson.annotations.SerializedName

/**
 * One downloadable file of a mod: its display name and its URL.
 */
class FileModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String,
)

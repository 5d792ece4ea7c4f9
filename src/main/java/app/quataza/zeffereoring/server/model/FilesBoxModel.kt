/*
 * Gson fills files from the JSON array under "download_files".
 */
package app.quataza.zeffereoring.server.model

import com.google.gson.annotations.SerializedName

class FilesBoxModel(
    @SerializedName("download_files")
    val files: List<FileModel>,
)

/*
 * One item parsed by Gson, with the title, content and meta_box JSON objects nested into their own
 * model classes. The image URL is read as a flat string.
 */
package app.quataza.zeffereoring.server.model

import com.google.gson.annotations.SerializedName

class ModModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val titleModel: TitleModel,
    @SerializedName("content")
    val descriptionModel: DescriptionModel,
    @SerializedName("jetpack_featured_media_url")
    val imageUrl: String,
    @SerializedName("meta_box")
    val filesBoxModel: FilesBoxModel,
)

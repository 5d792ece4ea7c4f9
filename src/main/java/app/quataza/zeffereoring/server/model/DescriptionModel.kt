/*
 * Gson reads the JSON field "rendered" into description as raw text.
 */
package app.quataza.zeffereoring.server.model

import com.google.gson.annotations.SerializedName

class DescriptionModel(
    @SerializedName("rendered")
    val description: String,
)

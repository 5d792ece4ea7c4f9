/*
 * Gson reads the nested "rendered" string into title.
 */
package app.quataza.zeffereoring.server.model

import com.google.gson.annotations.SerializedName

class TitleModel(
    @SerializedName("rendered")
    val title: String
)

/*
 * Shared resolve logic that returns the provider's get result. On a miss it throws o_2 with
 * MISSING_TEMPLATE, the name, and the JSON both wrapped in d_2 and stringified.
 */
package templates

import app.quataza.zeffereoring.MiscUtils
import org.json.JSONObject
import y4.d_2
import y4.g_2
import y4.o_2
import y4.p_2

@Throws(o_2::class)
fun <T : g_2<*>> TemplateProvider<T>.resolveTemplate(templateName: String, json: JSONObject): T =
    get(templateName) ?: throw o_2(
        p_2.MISSING_TEMPLATE, "Template '$templateName' is missing!", null, d_2(json),
        MiscUtils.run { json.jsonObjectToString() }
    )

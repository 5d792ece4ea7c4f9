/*
 * Template store backed by a public, mutable ArrayMap. Lookups of unknown names return null, while
 * resolve throws o_2 instead.
 */
package templates

import androidx.collection.ArrayMap
import org.json.JSONObject
import y4.g_2
import y4.o_2

class ArrayTemplateProvider<T : g_2<*>> : TemplateProvider<T>
{
    val templates = ArrayMap<String, T>()

    @Throws(o_2::class)
    override fun resolve(templateName: String, json: JSONObject): T =
        resolveTemplate(templateName, json)

    override fun get(templateName: String): T? = templates[templateName]
}

/*
 * Provider over a fixed map that it never modifies. resolve throws o_2 with MISSING_TEMPLATE when
 * a name has no entry.
 */
package templates

import org.json.JSONObject
import y4.g_2
import y4.o_2

class MapTemplateProvider(
    val templates: Map<String, g_2<*>>,
) : TemplateProvider<g_2<*>>
{
    @Throws(o_2::class)
    override fun resolve(templateName: String, json: JSONObject): g_2<*> =
        resolveTemplate(templateName, json)

    override fun get(templateName: String): g_2<*>? = templates[templateName]
}

/*
 * Named template lookup: get may return null, while resolve throws o_2 instead.
 */
package templates

import org.json.JSONObject
import y4.g_2
import y4.o_2

interface TemplateProvider<T : g_2<*>>
{
    @Throws(o_2::class)
    fun resolve(templateName: String, json: JSONObject): T

    fun get(templateName: String): T?
}

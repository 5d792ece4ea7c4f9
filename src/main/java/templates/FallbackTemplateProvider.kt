/*
 * Looks names up in the primary provider's map first and asks the fallback only on a miss.
 */
package templates

import org.json.JSONObject
import y4.g_2
import y4.o_2

class FallbackTemplateProvider<T : g_2<*>>(
    val primary: ArrayTemplateProvider<T>,
    val fallback: TemplateProvider<out T>,
) : TemplateProvider<T>
{
    @Throws(o_2::class)
    override fun resolve(templateName: String, json: JSONObject): T =
        resolveTemplate(templateName, json)

    override fun get(templateName: String): T? {
        val result = primary.templates[templateName]
        if (result != null) return result
        // Templates found in the fallback provider are cached in the primary one
        val fallbackResult = fallback.get(templateName) ?: return null
        // After this, later lookups of the name stop at primary. A null from the fallback is never
        // stored, so misses reach the fallback on every call.
        primary.templates[templateName] = fallbackResult
        return fallbackResult
    }
}

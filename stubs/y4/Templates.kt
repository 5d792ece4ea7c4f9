// Stand-ins for DivKit's template types (obfuscated y4; DivKit is not served): JsonTemplate,
// ParsingException with its reason, and the JSON source of an error.
package y4

import org.json.JSONObject

/** JsonTemplate: a parsed template of [T]. */
interface g_2<T>

/** ParsingException. */
class o_2(val reason: p_2, message: String, cause: Throwable?, val source: d_2, val jsonSummary: String) :
    Exception(message, cause)

/** ParsingExceptionReason. */
enum class p_2 { MISSING_TEMPLATE }

/** The JSON object an error came from. */
class d_2(val json: JSONObject)

package network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * GET of a JSON object; the listener may take any supertype of the object.
 */
class UrlRequest(url: String, listener: Response.Listener<in JSONObject>, errorListener: Response.ErrorListener) :
    JsonObjectRequest(Method.GET, url, null, listener::onResponse, errorListener)

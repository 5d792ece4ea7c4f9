package requests

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * GET of the WordPress posts; the listener gets the JSON text.
 */
class PostsRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener) :
    StringRequest(url, listener, errorListener)

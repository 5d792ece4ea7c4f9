package network

import android.content.Context
import android.net.Uri
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley

/**
 * The app's one request-queue factory. With the system property server.url set, every request goes to
 * that base URL plus the request's last path segment and query; unset, URLs go as written.
 */
object RequestQueues {
    fun create(context: Context): RequestQueue {
        val base = System.getProperty("server.url") ?: return Volley.newRequestQueue(context)
        return Volley.newRequestQueue(context, HurlStack { url ->
            val uri = Uri.parse(url)
            base + uri.lastPathSegment + (uri.encodedQuery?.let { "?$it" } ?: "")
        })
    }
}

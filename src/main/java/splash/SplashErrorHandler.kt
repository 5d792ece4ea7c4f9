package splash

import com.android.volley.VolleyError

/**
 * A failed availability check changes nothing: the splash goes on as if the app is available.
 */
object SplashErrorHandler : (VolleyError) -> Unit {
    override fun invoke(error: VolleyError) {}
}

package images

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL

/**
 * Shows placeholderResId at once, then the picture at url when it has loaded. With no url only
 * the placeholder is shown. A view that gets a newer request ignores the older one.
 */
class ImageRequest(
    private val loader: ImageLoader,
    private val url: String?,
    var placeholderResId: Int
) {
    fun into(target: ImageView) {
        target.tag = url
        val cached = url?.let { loader.cache[it] }
        if (cached != null) return target.setImageBitmap(cached)
        target.setImageResource(placeholderResId)
        if (url.isNullOrEmpty()) return
        loader.executor.execute {
            val bitmap = try {
                URL(url).openStream().use(BitmapFactory::decodeStream)
            } catch (e: Exception) {
                null
            } ?: return@execute
            loader.cache.put(url, bitmap)
            Handler(Looper.getMainLooper()).post { if (target.tag == url) target.setImageBitmap(bitmap) }
        }
    }
}

package images

import android.graphics.Bitmap
import android.util.LruCache
import java.util.concurrent.Executors

/**
 * Loads pictures by URL off the main thread and keeps the last ones in memory.
 */
object ImageLoader {
    internal val cache = LruCache<String, Bitmap>(64)
    internal val executor = Executors.newFixedThreadPool(2)

    fun getInstance() = this

    fun load(url: String) = ImageRequest(this, url, 0)
}

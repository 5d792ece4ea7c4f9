/*
 * Shows both the container and the banner when the banner loads. On failure it hides only the
 * banner and leaves the container's visibility unchanged.
 */
package peldero

import android.view.View
import android.widget.FrameLayout
import com.yandex.mobile.ads.banner.BannerAdView

class BannerVisibilityCallback(
    private val layout: FrameLayout,
    private val banner: BannerAdView
) : LoadCallback
{
    override fun onError()
    {
        banner.visibility = View.GONE
    }

    override fun onSuccess()
    {
        layout.visibility = View.VISIBLE
        banner.visibility = View.VISIBLE
    }
}

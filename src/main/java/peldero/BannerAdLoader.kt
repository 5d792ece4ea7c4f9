/*
 * Acts on the outcome of an earlier load. Success makes the container visible, while an error sets
 * up and loads a Yandex sticky banner inside it. That banner's own visibility is then driven by a
 * BannerVisibilityCallback, which is reached through the BannerLoadListener attached before
 * loadAd.
 */
package peldero

import adloader.BannerLoadListener
import android.graphics.Insets
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

class BannerAdLoader(
    private val activity: FragmentActivity,
    private val layout: FrameLayout,
    private val banner: BannerAdView,
) : LoadCallback
{
    override fun onError()
    {
        val callback = BannerVisibilityCallback(layout, banner)
        banner.setAdUnitId("YOUR_AD_UNIT_ID")
        val width = run {
            // From API 30 the window width has the left and right system bar insets removed, even
            // when the bars are hidden. Earlier versions read the full display width.
            val windowWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                activity.windowManager.currentWindowMetrics.let { metrics ->
                    val insets: WindowInsets = metrics.windowInsets
                    val insetsIgnoringVisibility: Insets = insets.getInsetsIgnoringVisibility(
                        WindowInsets.Type.systemBars()
                    )
                    metrics.bounds.width() - insetsIgnoringVisibility.left -
                        insetsIgnoringVisibility.right
                }
            }
            else
            {
                val displayMetrics = DisplayMetrics()

                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
            // Use the screen width while the banner has no width yet
            val widthPixels = banner.width.toFloat().takeUnless { it == 0f } ?: windowWidth.toFloat()
            (widthPixels / activity.resources.displayMetrics.density).toInt()
        }
        // The width is in density-independent units and truncated, so 1080 px at density 2.75
        // gives 392.
        val adSize = AdSize.stickySize(width)
        banner.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()
        // This is set before loadAd, so the load's result is routed to the visibility callback
        // created above.
        banner.setBannerAdEventListener(BannerLoadListener(callback))
        banner.loadAd(adRequest)
    }

    override fun onSuccess()
    {
        layout.visibility = View.VISIBLE
    }
}

/*
 * Waits for a layout pass, then sizes and loads an anchored adaptive banner once per holder. The
 * width comes from the container if it has been measured, otherwise from the window width minus
 * the system bars. That width is converted to dp before the SDK is asked for a size.
 */
package ads

import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

class BannerSizeListener(
    private val holder: BannerAdHolder,
    private val activity: FragmentActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // adLoading is never cleared here, so every later layout pass does nothing.
        if (holder.adLoading) return
        holder.adLoading = true
        val adRequest = AdRequest.Builder().build()
        val adView = holder.bannerAdView
        val adWidthPixels: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            // Subtracting the left and right system-bar insets keeps the banner within the usable
            // width.
            adWidthPixels = windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            adWidthPixels = displayMetrics.widthPixels
        }
        // Fall back to the window width while the container has not been measured yet
        var adWidth = (holder.bannerAdContainerView.width.takeIf { it != 0 } ?: adWidthPixels).toFloat()
        val density = activity.resources.displayMetrics.density
        // Converts pixels to dp: 1080 px at density 2.75 gives 392.7, and toInt below truncates
        // that to 392.
        adWidth /= density
        val adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth.toInt())
        adView.setAdSize(adSize)
        adView.loadAd(adRequest)
    }

}

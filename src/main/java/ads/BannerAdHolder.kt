/*
 * Shared banner state; the adLoading flag lets BannerSizeListener request only one load.
 */
package ads

import android.widget.FrameLayout
import com.google.android.gms.ads.AdView

class BannerAdHolder {
    lateinit var bannerAdView: AdView
    lateinit var bannerAdContainerView: FrameLayout
    var adLoading: Boolean = false
}

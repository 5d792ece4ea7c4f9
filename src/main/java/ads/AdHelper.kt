package ads

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.quataza.zeffereoring.AppLifecycleHelper
import com.google.android.gms.ads.AdView
import com.yandex.mobile.ads.banner.BannerAdView
import mvp.InstructionComponentBuilder
import org.json.JSONArray
import org.json.JSONObject
import peldero.BannerAdLoader

/**
 * The instruction screen's component builder; its statics load the screens' banners and print JSON.
 */
class AdHelper() : InstructionComponentBuilder {
    constructor(component: AppLifecycleHelper) : this()

    companion object {
        /**
         * Puts the AdMob banner into [frame] and loads it at the first layout, sized to the frame;
         * when it fails, the Yandex sticky banner loads in its place.
         */
        @JvmStatic
        fun loadBanner(activity: FragmentActivity, adView: AdView, frame: FrameLayout, yandexBanner: BannerAdView) {
            adView.setAdUnitId("ca-app-pub-0000000000000000/3333333333")
            frame.removeAllViews()
            frame.addView(adView)
            val holder = BannerAdHolder()
            holder.bannerAdView = adView
            holder.bannerAdContainerView = frame
            adView.adListener = BannerAdListener(BannerAdLoader(activity, frame, yandexBanner))
            frame.viewTreeObserver.addOnGlobalLayoutListener(BannerSizeListener(holder, activity))
        }

        @JvmStatic
        fun formatJsonArray(json: JSONArray, indent: Int): String = json.toString(indent)

        @JvmStatic
        fun formatJsonObject(indent: Int, json: JSONObject): String = json.toString(indent)
    }
}

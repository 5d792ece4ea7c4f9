package com.google.ads.mediation.unity

import ads.BannerAdHolder
import ads.BannerAdListener
import ads.BannerSizeListener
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
class b_2() : InstructionComponentBuilder {
    constructor(component: AppLifecycleHelper) : this()

    companion object {
        /**
         * Puts the AdMob banner into [frame] and loads it at the first layout, sized to the frame;
         * when it fails, the Yandex sticky banner loads in its place.
         */
        @JvmStatic
        fun i(activity: FragmentActivity, adView: AdView, frame: FrameLayout, yandexBanner: BannerAdView) {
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
        fun e(json: JSONArray, indent: Int): Any = json.toString(indent)

        @JvmStatic
        fun f(indent: Int, json: JSONObject): Any = json.toString(indent)
    }
}

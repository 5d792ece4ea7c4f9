package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts Pangle once with the app id, then lets the callback load. An init failure goes to the callback's onError.
 */
class PangleAdLoader {

    fun loadAd(context: Context, appId: String, callback: PangleLoadCallback) {
        if (TTAdSdk.isInitSuccess()) {
            callback.loadAd()
            return
        }
        TTAdSdk.init(
            context.applicationContext,
            TTAdConfig.Builder().appId(appId).build(),
            object : TTAdSdk.InitCallback {
                override fun success() = callback.loadAd()
                override fun fail(code: Int, msg: String) = callback.onError(code, msg)
            }
        )
    }

    interface PangleLoadCallback {
        fun loadAd()
        fun onError(code: Int, message: String)
    }
}

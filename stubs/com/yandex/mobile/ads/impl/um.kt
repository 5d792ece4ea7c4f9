// Stands for Yandex Mobile Ads internals (obfuscated, not served) that app.billing.PurchaseCallback implements and calls.
package com.yandex.mobile.ads.impl

import com.yandex.mobile.ads.video.playback.model.VideoAd

class b4_2 {
    fun interface a_2 {
        fun a()
    }
}

class m70 {
    fun interface a_2 {
        fun invoke(value: Any?)
    }
}

class ab0

class bb0

class eq0 {
    class a_2
}

class n8 {
    fun interface a_2 {
        fun a(source: Any, value: n8)
    }
}

/** Keeps the video ad handed to it. */
class d4_2 {
    var ad: VideoAd? = null

    companion object {
        fun b(target: d4_2, ad: VideoAd) {
            target.ad = ad
        }
    }
}

/** Forwards a value with its source to the listener. */
object um {
    fun C(listener: n8.a_2, source: ab0, value: n8) = listener.a(source, value)

    fun D(listener: n8.a_2, source: bb0, value: n8) = listener.a(source, value)

    fun e0(listener: n8.a_2, source: eq0.a_2, value: n8) = listener.a(source, value)
}

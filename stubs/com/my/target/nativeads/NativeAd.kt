// Stands for myTarget's NativeAd (not served): only the synthetic static that app.wiring.ForwardingListener calls.
package com.my.target.nativeads

import com.my.target.a6_2

/** Keeps the text handed to it. */
class NativeAd {
    var text: String? = null

    companion object {
        fun a(ad: NativeAd, banner: a6_2, text: String) {
            ad.text = text
        }
    }
}

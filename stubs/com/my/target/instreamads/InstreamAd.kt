// Stands for myTarget's InstreamAd (not served): only the synthetic static that app.wiring.ForwardingListener calls.
package com.my.target.instreamads

import com.my.target.j2_2

/** Keeps the text handed to it. */
class InstreamAd {
    var text: String? = null

    companion object {
        fun a(ad: InstreamAd, banner: j2_2, text: String) {
            ad.text = text
        }
    }
}

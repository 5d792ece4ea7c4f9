// Stands for AppLovin's shaded ExoPlayer frame-release helper (obfuscated, not served) that app.wiring.ForwardingListener uses.
package com.applovin.exoplayer2.m

import android.view.Display

/** Keeps the display handed to it. */
class m_2 {
    var display: Display? = null

    class b_2 {
        interface a_2 {
            fun onDefaultDisplayChanged(display: Display)
        }
    }

    companion object {
        fun a(helper: m_2, display: Display) {
            helper.display = display
        }
    }
}

// Stands for AppLovin's shaded ExoPlayer listener-set event (obfuscated, not served) that app.wiring.ForwardingListener implements.
package com.applovin.exoplayer2.l

class p_2 {
    interface a_2 {
        fun invoke(listener: Any?)
    }
}

// Stands for AppLovin's shaded ExoPlayer analytics (obfuscated, not served) that app.wiring.ForwardingListener calls.
package com.applovin.exoplayer2.a

/** A listener; it keeps the event time handed to it. */
class b_2 {
    var eventTime: a_2? = null

    class a_2
}

class a_2 {
    companion object {
        /** Hands [eventTime] to [listener]. */
        fun m(eventTime: b_2.a_2, listener: b_2) {
            listener.eventTime = eventTime
        }
    }
}

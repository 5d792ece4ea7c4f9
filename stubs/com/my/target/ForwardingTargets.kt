// Stands for myTarget SDK internals (obfuscated, not served) that app.wiring.ForwardingListener implements and calls.
package com.my.target

class l_2 {
    interface b_2 {
        fun a(ad: o_2, text: String)
    }
}

class d2_2 {
    interface a_2 {
        fun a(enabled: Boolean)
    }
}

open class o_2

class j2_2 : o_2()

class a6_2 : o_2()

/** Keeps the flag handed to it. */
class d6_2 {
    var enabled: Boolean? = null

    companion object {
        fun b(target: d6_2, enabled: Boolean) {
            target.enabled = enabled
        }
    }
}

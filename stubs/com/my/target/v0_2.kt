// Stands for myTarget SDK internals (obfuscated, not served) that app.billing.PurchaseCallback implements and calls.
package com.my.target

class v0_2 {
    fun interface a_2 {
        fun d()
    }
}

class k_2

/** Keeps the payload handed to it. */
class s5_2 {
    var payload: k_2? = null

    companion object {
        fun b(target: s5_2, payload: k_2) {
            target.payload = payload
        }
    }
}

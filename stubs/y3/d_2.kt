// Stands for an obfuscated listener type of an unknown library that app.billing.PurchaseCallback implements.
package y3

class d_2 {
    fun interface a_2 {
        fun invoke(value: Any?)
    }
}

// Stand-in for kotlin-stdlib's internal kotlin.internal.PlatformImplementations (obfuscated f6.a_2),
// which is internal and so not usable under its real name.
package f6

import random.ImplBase
import random.LegacyImpl

open class a_2 {
    /** addSuppressed, where the runtime has it. */
    open fun a(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }

    /** defaultPlatformRandom */
    open fun createImplementation(): ImplBase = LegacyImpl()
}

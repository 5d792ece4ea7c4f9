// Stand-in for DivKit's Expression (obfuscated z4; DivKit is not served): a constant value.
package z4

import expressions.ExpressionResolver

class b_2<T>(private val value: T) {
    /** evaluate */
    fun a(resolver: ExpressionResolver): T = value
}

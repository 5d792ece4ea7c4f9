// Stand-ins for DivKit's core types (obfuscated h3; DivKit is not served): Div2Logger, DivActionHandler,
// DivCustomViewAdapter, DivCustomViewFactory and a Div component.
package h3

import javax.inject.Provider

class h_2
class i_2
class t_2
class v_2

/** A component: [c] gives the one whose c() provides the histogram reporter. */
class z_2(@JvmField val c: Provider<y_2>)

class y_2(private val reporter: Provider<r3.b_2>) {
    fun c() = reporter
}

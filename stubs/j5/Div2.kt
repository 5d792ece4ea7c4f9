// Stand-ins for DivKit's div2 model (obfuscated j5; DivKit is not served): Div, DivEdgeInsets,
// DivTabs.TabTitleStyle, DivFontWeight and DivSizeUnit.
package j5

import z4.b_2

class e_2

/** Insets: left, top, right, bottom. */
class h1_2(val b_4: b_2<Long>, val d: b_2<Long>, val c: b_2<Long>, val a_5: b_2<Long>)

class t5_2 {
    /** Tab title style: font size, its unit, letter spacing, line height. */
    class f_2(val h_3: b_2<Long>, val i: b_2<DivSizeUnit>, val o: b_2<Double>, val p: b_2<Long>?)
}

enum class y1_2 { LIGHT, MEDIUM, REGULAR, BOLD }

enum class DivSizeUnit { DP, SP, PX }

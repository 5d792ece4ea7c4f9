// Stand-ins for DivKit's binders (obfuscated names in this package; DivKit is not served); a_2 holds
// DivKit's small view extensions (dpToPx, applyFontSize, applyLineHeight) doing their job.
package app.div.factory

import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.TextView
import com.yandex.div.core.view2.f0_2
import com.yandex.div.core.view2.p0_2
import com.yandex.div.core.view2.t_2
import com.yandex.div.core.view2.u0_2
import j5.DivSizeUnit
import javax.inject.Provider
import kotlin.math.roundToInt

/** DivBaseBinder */
data class r(val imageLoader: s3.c_2, val tooltips: v3.d_2, val extensions: q3.a_2, val focus: e1_2, val accessibility: com.yandex.div.core.view2.r)

/** DivActionBeaconSender */
class c_2

/** DivActionBinder */
data class j_2(val handler: h3.i_2, val logger: h3.h_2, val beacons: c_2, val longtap: Boolean, val noMenu: Boolean, val accessible: Boolean)

/** DivFocusBinder */
data class e1_2(val actions: j_2)

/** DivSeparatorBinder */
data class c3_2(val base: r)

/** DivGridBinder */
data class p1_2(val base: r, val patches: l3.f_2, val patchCache: l3.d_2, val binder: Provider<*>)

/** DivTextBinder */
data class d4_2(val base: r, val typefaces: f0_2, val imageLoader: s3.c_2, val hyphenation: Boolean)

/** DivStateBinder */
data class b4_2(val base: r, val viewCreator: p0_2, val binder: Provider<t_2>, val states: solrobex.CardStateContract, val tempStates: u3.e_2, val actions: j_2, val logger: h3.h_2, val visibility: u0_2, val errors: e4.c_2)

/** DivCustomBinder */
data class c1_2(val base: r, val factory: h3.v_2, val adapter: h3.t_2, val extensions: q3.a_2)

/** DivContainerBinder */
data class a1_2(val base: r, val viewCreator: Provider<p0_2>, val patches: l3.f_2, val patchCache: l3.d_2, val binder: Provider<t_2>, val errors: e4.c_2)

/** DivSliderBinder */
data class f3_2(val base: r, val logger: h3.h_2, val typefaces: u4.a_2, val variables: p3.c_2, val errors: e4.c_2, val visualErrors: Boolean)

object a_2 {
    /** dpToPx */
    @JvmStatic
    fun l(dp: Long, metrics: DisplayMetrics) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).roundToInt()

    /** applyFontSize */
    @JvmStatic
    fun d(view: TextView, size: Long, unit: DivSizeUnit) = view.setTextSize(unit.android(), size.toFloat())

    /** applyLineHeight; null leaves the font's own line height. */
    @JvmStatic
    fun f(view: TextView, lineHeight: Long?, unit: DivSizeUnit) {
        val px = lineHeight?.let { TypedValue.applyDimension(unit.android(), it.toFloat(), view.resources.displayMetrics) }
        view.setLineSpacing(if (px == null) 0f else px - view.paint.getFontMetricsInt(null), 1f)
    }

    private fun DivSizeUnit.android() = when (this) {
        DivSizeUnit.DP -> TypedValue.COMPLEX_UNIT_DIP
        DivSizeUnit.SP -> TypedValue.COMPLEX_UNIT_SP
        DivSizeUnit.PX -> TypedValue.COMPLEX_UNIT_PX
    }
}

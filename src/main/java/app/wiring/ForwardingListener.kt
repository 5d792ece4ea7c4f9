/*
 * Implements many single-method callback interfaces in one class, and each callback forwards to
 * the object held in target. Every method casts target to the type its callback needs, so an
 * instance works only for the callbacks that match the object it was built with; a mismatch throws
 * ClassCastException. kind is read only by the ad-text callback, where 8 selects the instream
 * route and any other value the native one.
 */
package app.wiring

import android.graphics.RectF
import android.view.Display
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.quataza.zeffereoring.server.model.AvailModel
import com.android.volley.Response
import com.applovin.exoplayer2.l.p_2
import com.applovin.exoplayer2.m.m_2
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.my.target.a6_2
import com.my.target.d2_2
import com.my.target.d6_2
import com.my.target.instreamads.InstreamAd
import com.my.target.j2_2
import com.my.target.l_2
import com.my.target.nativeads.NativeAd
import com.my.target.o_2
import d1.u
import org.json.JSONObject

/**
 * Универсальный слушатель, который пересылает вызовы dispatch в целевой объект
 */
class ForwardingListener(val target: Any, val kind: Int) :
    Response.Listener<Any?>,
    p_2.a_2,
    m_2.b_2.a_2,
    d2_2.a_2,
    l_2.b_2,
    AccessibilityViewCommand,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    OnApplyWindowInsetsListener,
    ShapeAppearanceModel.CornerSizeUnaryOperator {
    override fun a(ad: o_2, text: String) {
        when (kind) {
            // Both casts depend on kind, so kind 8 needs an InstreamAd target and a j2_2 ad, and
            // any other kind needs NativeAd and a6_2.
            8 -> InstreamAd.a(
                    target as InstreamAd,
                    ad as j2_2,
                    text
                )
            else -> NativeAd.a(
                    target as NativeAd,
                    ad as a6_2,
                    text
                )
        }
    }

    /**
     * Expects target to be a callback taking AvailModel and response to be a JSONObject. The
     * object is turned back into text and parsed by Gson through the TypeToken subclass, which
     * keeps the full type at runtime; malformed JSON makes Gson throw before the callback runs.
     */
    override fun onResponse(response: Any?) {
        val onFinish = target as (AvailModel) -> Unit
        val model: AvailModel = Gson().fromJson(
            (response as JSONObject).toString(),
            AvailModelToken().type
        )
        onFinish.invoke(model)
    }

    override fun invoke(listener: Any?) {
        com.applovin.exoplayer2.a.a_2.m(
            target as com.applovin.exoplayer2.a.b_2.a_2,
            listener as com.applovin.exoplayer2.a.b_2
        )
    }

    /**
     * Shows the status bar spacer only when the top system inset is positive, and returns the
     * insets unconsumed so other listeners still see them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (target as SearchView).setStatusBarSpacerEnabled(insets.systemWindowInsetTop > 0)
        return insets
    }

    override fun onDefaultDisplayChanged(display: Display) {
        m_2.a(
            target as m_2,
            display
        )
    }

    /**
     * The search bar is focusable in touch mode while touch exploration is on, and loses that when
     * it is off.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as SearchBar).isFocusableInTouchMode = enabled
    }

    /**
     * Turns the accessibility command into a click action on the drag handle; arguments are
     * ignored and the handle's result is returned.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return (target as BottomSheetDragHandleView).performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLICK, null)
    }

    override fun a(enabled: Boolean) {
        d6_2.b(
            target as d6_2,
            enabled
        )
    }

    /**
     * A relative size passes through unchanged. Example: if cornerSize gives 10 on a 100 by 40 rect, the
     * result holds 0.25 of the shorter side. The division is in floats, so an empty rect yields
     * infinity or NaN, not an exception.
     */
    override fun apply(cornerSize: CornerSize): CornerSize {
        val rectF = target as RectF
        u.a
        return if (cornerSize is RelativeCornerSize) cornerSize else RelativeCornerSize(
            cornerSize.getCornerSize(rectF) / Math.min(
                rectF.width(),
                rectF.height()
            )
        )
    }
}

/*
 * Checks that ForwardingListener, built from a target and an integer selector, forwards each
 * listener method it implements into that target. One test builds a ForwardingListener per target
 * type, calls the matching method, and asserts the effect on the target. The targets range from a
 * lambda receiving a parsed AvailModel to Material views that need a themed context, window insets
 * or enabled accessibility.
 */
package app.wiring

import android.graphics.RectF
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.quataza.zeffereoring.server.model.AvailModel
import com.applovin.exoplayer2.a.b_2
import com.applovin.exoplayer2.m.m_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.my.target.a6_2
import com.my.target.d6_2
import com.my.target.j2_2
import com.my.target.instreamads.InstreamAd
import com.my.target.nativeads.NativeAd
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idle

@RunWith(RobolectricTestRunner::class)
class ForwardingListenerTest {
    @Test
    fun eachRoleReachesItsTarget() {
        var model: AvailModel? = null
        // The JSON response's status and url fields become an AvailModel handed to the lambda.
        ForwardingListener({ m: AvailModel -> model = m }, 0).onResponse(JSONObject("""{"status":false,"url":"u"}"""))
        assertEquals(AvailModel(false, "u"), model)

        val instream = InstreamAd()
        // The same method a reaches each of three targets; the following assert compares what each
        // of them ended up holding.
        ForwardingListener(instream, 8).a(j2_2(), "i")
        val native = NativeAd()
        ForwardingListener(native, 0).a(a6_2(), "n")
        val d6 = d6_2()
        ForwardingListener(d6, 0).a(true)
        assertEquals(listOf("i", "n", true), listOf(instream.text, native.text, d6.enabled))

        val eventTime = b_2.a_2()
        val analytics = b_2()
        // Invoking with the analytics object stores the wrapped event time into it.
        ForwardingListener(eventTime, 0).invoke(analytics)
        assertSame(eventTime, analytics.eventTime)
        val helper = m_2()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val display = activity.getSystemService(WindowManager::class.java).defaultDisplay
        // A display change passes the new display to the wrapped helper.
        ForwardingListener(helper, 0).onDefaultDisplayChanged(display)
        assertSame(display, helper.display)

        // An absolute size of 10 over a 100x40 rect becomes relative to the shorter side: 10 / 40
        // = 0.25.
        val corner = ForwardingListener(RectF(0f, 0f, 100f, 40f), 0).apply(AbsoluteCornerSize(10f))
        assertEquals(0.25f, (corner as RelativeCornerSize).relativePercent, 0.001f)

        // SearchBar and SearchView need a Material3 theme to inflate, so the activity is wrapped
        // with one.
        val m3 = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_Material3_Light)
        val bar = SearchBar(m3)
        // Turning touch exploration on must make the bar focusable in touch mode.
        ForwardingListener(bar, 0).onTouchExplorationStateChanged(true)
        assertTrue(bar.isFocusableInTouchMode)
        val search = SearchView(m3)
        val spacer = search.findViewById<View>(com.google.android.material.R.id.open_search_view_status_bar_spacer)
        // A 24 px top system inset is expected to make the status bar spacer visible.
        ForwardingListener(search, 0).onApplyWindowInsets(spacer,
            WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build())
        assertEquals(View.VISIBLE, spacer.visibility)

        // The drag handle acts on accessibility actions only while accessibility is enabled, so it
        // is switched on before the view is built.
        shadowOf(activity.getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        val handle = BottomSheetDragHandleView(activity)
        val behavior = BottomSheetBehavior<FrameLayout>()
        activity.setContentView(CoordinatorLayout(activity).apply {
            addView(FrameLayout(activity).apply { addView(handle) },
                CoordinatorLayout.LayoutParams(-1, 300).apply { this.behavior = behavior })
        })
        // Idling lets layout run and attaches the behavior before the action is performed.
        idle()
        assertTrue(ForwardingListener(handle, 0).perform(handle, null))
        // Performing the action must move the sheet out of the collapsed state.
        assertNotEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
    }
}

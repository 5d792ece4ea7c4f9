/*
 * Robolectric tests for Android-side helpers: MiscUtils overflow parsing, filtering a bitmap after
 * pre-draw and printing JSON; template providers with a caching fallback; tab binders; a scaled
 * drawable, a fixed line-height span and a view time tracker; and small factories and providers.
 * Each test builds its inputs directly and asserts on the resulting objects or captured callbacks.
 * Only the tracker depends on the main looper, which it must idle before reports appear.
 */
package lib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Looper
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.View
import app.compat.SdkAwareFactory
import app.errors.SuppressingErrorHandler
import app.perf.ViewTimeTracker
import app.quataza.zeffereoring.MiscUtils
import app.resources.*
import app.text.FixedLineHeightSpan
import com.yandex.div.view.tabs.DivTypefaceType
import com.yandex.div.view.tabs.TabView
import components.Component
import drawables.ScaledDrawable
import expressions.ExpressionResolver
import j5.*
import modern.ModernImpl
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import overflow.OverflowMode
import random.LegacyImpl
import tabbinding.*
import templates.*
import java.util.concurrent.Executors
import javax.inject.Provider
import y4.*
import z4.b_2

@RunWith(RobolectricTestRunner::class)
class LibAndroidTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * A resolver relying only on interface defaults, passed wherever a binder or filter asks for
     * one.
     */
    private val res = object : ExpressionResolver {}

    @Test
    fun miscUtilsOverflowPreDrawAndJson() = MiscUtils.run {
        // The "overflow" query parameter picks the mode. "ring" gives Ring with the given bounds,
        // while an unknown or missing value gives Clamp.
        val ring = createOverflowMode(Uri.parse("div-action://set?overflow=ring"), 1, 5)
        assertTrue(ring is OverflowMode.Ring && ring.start == 1 && ring.end == 5)
        assertTrue(createOverflowMode(Uri.parse("div-action://set?overflow=x"), 1, 5) is OverflowMode.Clamp)
        assertTrue(createOverflowMode(Uri.parse("div-action://set"), 1, 5) is OverflowMode.Clamp)
        val src = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        val seen = mutableListOf<Any?>()
        var out: Bitmap? = null
        // The filter records each filter value it receives and returns the bitmap unchanged.
        val filters = Component { b, f, _ -> seen += f; b }
        val target = View(ctx).apply { layout(0, 0, 40, 20) }
        // Nothing runs until the target's pre-draw fires, so the output is still null afterwards.
        runAfterPreDraw(src, target, listOf("blur", "mirror"), filters, res) { out = it }
        assertNull(out)
        target.viewTreeObserver.dispatchOnPreDraw()
        // The 10x10 source comes out sized to the 40x20 target, with the filters applied in list
        // order.
        assertEquals(listOf(40, 20), listOf(out!!.width, out!!.height))
        assertEquals(listOf("blur", "mirror"), seen)
        // A null filter list hands back the source bitmap itself.
        runAfterPreDraw(src, target, null, filters, res) { out = it }
        assertSame(src, out)
        // Pretty-printing uses an indent of one space.
        assertEquals("[\n 1\n]", jsonArrayToString(JSONArray("[1]")))
    }

    @Test
    fun templateProvidersCacheFallbackAndReportMissing() {
        val a = object : g_2<Any> {}
        val b = object : g_2<Any> {}
        // Only "a" is in the primary store, so "b" must come from the map fallback.
        val primary = ArrayTemplateProvider<g_2<*>>().apply { templates["a"] = a }
        val both = FallbackTemplateProvider(primary, MapTemplateProvider(mapOf("a" to b, "b" to b)))
        assertSame(a, both.resolve("a", JSONObject()))
        assertSame(b, both.get("b"))
        // A fallback hit is written into the primary, so later lookups of "b" no longer need the
        // fallback.
        assertSame(b, primary.templates["b"])
        val json = JSONObject("{\"k\":1}")
        // Missing in both providers, resolve throws an exception carrying the reason, a message
        // naming the template and the JSON printed with one-space indent.
        val e = assertThrows(o_2::class.java) { both.resolve("c", json) }
        assertEquals(p_2.MISSING_TEMPLATE, e.reason)
        assertEquals("Template 'c' is missing!", e.message)
        assertEquals("{\n \"k\": 1\n}", e.jsonSummary)
    }

    @Test
    fun tabBinders() {
        val tab = TabView(ctx)
        // Values 1 to 4 at density 2 become padding 2, 4, 6 and 8 px for left, top, right and
        // bottom.
        TabPaddingBinder(tab, h1_2(b_2(1L), b_2(2L), b_2(3L), b_2(4L)), res, DisplayMetrics().apply { density = 2f })(null)
        assertEquals(listOf(2, 4, 6, 8), listOf(tab.paddingLeft, tab.paddingTop, tab.paddingRight, tab.paddingBottom))
        // A 16 px size with letter spacing 2.0 gives 2 / 16 = 0.125 em, and line height 30 is
        // applied as given.
        TabTextBinder(t5_2.f_2(b_2(16L), b_2(DivSizeUnit.PX), b_2(2.0), b_2(30L)), res, tab)(null)
        assertEquals(listOf(16f, 0.125f), listOf(tab.textSize, tab.letterSpacing))
        assertEquals(30, tab.lineHeight)
        // A DP size is scaled by the display density. With no line height the tab falls back to
        // the paint's font-metrics line spacing.
        TabTextBinder(t5_2.f_2(b_2(10L), b_2(DivSizeUnit.DP), b_2(0.0), null), res, tab)(null)
        assertEquals(10 * ctx.resources.displayMetrics.density, tab.textSize)
        assertEquals(tab.paint.getFontMetricsInt(null), tab.lineHeight)
        TabTypefaceBinder(tab)(y1_2.BOLD)
        assertEquals(DivTypefaceType.BOLD, tab.activeType)
        // Each typeface value sets the tab's active type, and a later call replaces the earlier
        // one.
        TabTypefaceBinder(tab)(y1_2.LIGHT)
        assertEquals(DivTypefaceType.LIGHT, tab.activeType)
    }

    @Test
    fun drawableSpanAndTracker() {
        // The intrinsic size 24x10 scaled by 1.5 gives 36x15.
        val d = ScaledDrawable(ShapeDrawable().apply { intrinsicWidth = 24; intrinsicHeight = 10 }, 1.5f)
        assertEquals(listOf(36, 15), listOf(d.intrinsicWidth, d.intrinsicHeight))
        // An unsized drawable keeps -1 instead of a scaled value.
        assertEquals(-1, ScaledDrawable(ColorDrawable(), 2f).intrinsicWidth)
        val canvas = Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val failing = object : ColorDrawable() { override fun draw(canvas: Canvas) = throw IllegalStateException() }
        assertThrows(IllegalStateException::class.java) { ScaledDrawable(failing, 2f).draw(canvas) }
        // Even when the inner draw throws, the canvas is restored to one save level.
        assertEquals(1, canvas.saveCount)

        // padding only on the span's first line; the next line starts from the saved metrics
        val span = FixedLineHeightSpan(5, 60)
        val text = SpannableString("abcd").apply { setSpan(span, 0, 4, 0) }
        // Original metrics: ascent -20, descent 10, top -25, so ascent to descent spans 30.
        val fm = Paint.FontMetricsInt().apply { ascent = -20; descent = 10; top = -25 }
        span.chooseHeight(text, 0, 2, 0, 0, fm)
        // Height 60 is split in the 20:10 ascent:descent ratio into -40 and 20. The first line
        // then gets 5 of padding, lifting ascent to -45 and top to -30.
        assertEquals(listOf(-45, 20, -30), listOf(fm.ascent, fm.descent, fm.top))
        span.chooseHeight(text, 2, 4, 0, 0, fm)
        // The later line keeps height 60 without padding, and top returns to the saved -25.
        assertEquals(listOf(-40, 20, -25), listOf(fm.ascent, fm.descent, fm.top))

        val reports = mutableListOf<Map<String, Long>>()
        // Each report is copied into a new map, so the assertion compares snapshots.
        val tracker = ViewTimeTracker { reports += HashMap(it) }
        tracker.recordDuration("a", 10); tracker.recordDuration("a", 30); tracker.recordDuration("b", 5)
        // Durations are batched; nothing is reported until the main looper runs.
        assertTrue(reports.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        tracker.recordDuration("b", 7)
        shadowOf(Looper.getMainLooper()).idle()
        // Repeated keys are averaged, so "a" 10 and 30 give 20, and "total" averages all three
        // recordings: (10 + 30 + 5) / 3 = 15. The second batch only holds b = 7.
        assertEquals(listOf(mapOf("a" to 20L, "b" to 5L, "total" to 15L), mapOf("b" to 7L, "total" to 7L)), reports)
    }

    @Test
    fun platformImplementationsAndProviders() {
        val cause = Exception(); val ex = Exception()
        SuppressingErrorHandler().a(cause, ex)
        // The handler attaches the second exception to the first as its only suppressed one.
        assertSame(ex, cause.suppressed.single())
        val rnd = SdkAwareFactory().createImplementation()
        // On the SDK level Robolectric runs, the factory is expected to return ModernImpl. Both
        // implementations must stay within the bound.
        assertTrue(rnd is ModernImpl && rnd.nextInt(10) in 0..9)
        assertTrue(LegacyImpl().nextInt(3) in 0..2)

        val executor = Executors.newSingleThreadExecutor()
        val histograms = v4.j_2()
        val conf = Configuration(executor, Provider { histograms })
        // The integer selector picks what is built: 0 returns the configuration's executor, and 1
        // wraps the provided histograms object.
        assertSame(executor, ExecutorProvider(conf, 0).get())
        val h = r3.a_2()
        assertSame(h, (ExecutorProvider(Provider { h }, 1).get() as h5.f_2).histograms)
        assertSame(histograms, RenderScriptProvider(conf, 0).get())
        // Selector 0 returns the configuration's histograms, and 1 creates a RenderScript from the
        // provided context.
        assertTrue(RenderScriptProvider(Provider { ctx }, 1).get() is android.renderscript.RenderScript)
        executor.shutdown()
    }
}

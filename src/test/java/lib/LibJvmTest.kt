/*
 * Plain JVM tests for MiscUtils statics, div factory providers that assemble binders from Provider
 * inputs, comparator singletons, an observable property with a veto, composite disposables, a card
 * state store and CacheWritingSource. Most checks compare a built object with one constructed
 * directly from the same arguments, or assert side effects counted by local variables. The
 * cache-source test also covers early close, failing reads and a drain cut short by a timeout.
 */
package lib

import app.div.factory.*
import app.net.sink.CacheWritingSource
import app.observable.ObservableProperty
import app.quataza.zeffereoring.MiscUtils
import app.resources.CompositeDisposable
import app.resources.Disposable
import com.yandex.div.core.view2.divs.DivPagerBinder
import okhttp3.internal.cache.CacheRequest
import okio.Buffer
import okio.Source
import okio.Timeout
import okio.buffer
import ordering.NaturalOrderComparator
import ordering.ReverseOrderComparator
import org.junit.Assert.*
import org.junit.Test
import solrobex.CardStateStore
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Provider
import kotlin.reflect.KProperty
import com.yandex.div.core.view2.r as AccessibilityBinder

class LibJvmTest {
    @Test
    fun miscUtilsStatics() = MiscUtils.run {
        val inner = arrayOf("x")
        // Index 5 is set to root itself, creating a cycle, while the same inner array appears
        // twice.
        val root = arrayOf<Any?>(1, intArrayOf(2, 3), inner, inner, null, null)
        root[5] = root
        val sb = StringBuilder()
        root.appendDeepArray(sb, ArrayList())
        // The repeated inner array prints in full both times; only the self-reference becomes
        // "[...]".
        assertEquals("[1, [2, 3], [x], [x], null, [...]]", sb.toString())
        // A primitive class maps to its boxed type, and any other class maps to itself.
        assertEquals(Integer::class.java, Int::class.getWrapperClass())
        assertEquals(String::class.java, String::class.getWrapperClass())
        // Last element reached from first toward last by step: 0..10 step 3 ends at 9, 1..10 step
        // 3 at 10, and 10 down to 0 step -3 at 1.
        assertEquals(9, getProgressionLastElement(0, 10, 3))
        assertEquals(10, getProgressionLastElement(1, 10, 3))
        assertEquals(1, getProgressionLastElement(10, 0, -3))
        // An empty range returns the end, 2. The full Int range with step 2 ends at MAX_VALUE - 1
        // without overflowing. Step 0 is rejected.
        assertEquals(2, getProgressionLastElement(5, 2, 1))
        assertEquals(Int.MAX_VALUE - 1, getProgressionLastElement(Int.MIN_VALUE, Int.MAX_VALUE, 2))
        assertThrows(IllegalArgumentException::class.java) { getProgressionLastElement(0, 1, 0) }
        val f = createDateFormat(DateFormat.FULL, DateFormat.FULL).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals("Thursday, January 1, 1970 12:00:00 AM UTC", f.format(Date(0)))
        // 9 is not a DateFormat style, so it is rejected.
        assertThrows(IllegalArgumentException::class.java) { createDateFormat(DateFormat.SHORT, 9) }
        System.setProperty("lib.p", "5")
        assertEquals(5, getSystemPropertyInt("lib.p", 1))
        // The parsed value 5 is above maxValue 4, so it is refused. A non-numeric value is refused
        // too, and an unset property gives the default.
        assertThrows(IllegalStateException::class.java) { getSystemPropertyInt("lib.p", 1, maxValue = 4) }
        System.setProperty("lib.p", "x")
        assertThrows(IllegalStateException::class.java) { getSystemPropertyInt("lib.p", 1) }
        assertEquals(0, getSystemPropertyInt("lib.unset", 0))
    }

    @Test
    fun divFactoryProvidersBuildBinders() {
        // A provider that always returns the given value.
        fun <T> p(v: T) = Provider { v }
        val handler = h3.i_2(); val logger = h3.h_2(); val beacons = c_2()
        // The six providers are passed in the target's constructor order; the result must equal a
        // directly built instance.
        val actions = ParamsProvider(p(handler), p(logger), p(beacons), p(true), p(false), p(true)).get() as j_2
        assertEquals(j_2(handler, logger, beacons, true, false, true), actions)
        // The KeyedProvider selector picks the product. Selector 0 wraps actions, 1 wraps base,
        // and 2 reaches the reporter through two nested providers.
        val focus = KeyedProvider(p(actions), 0).get() as e1_2
        assertSame(actions, focus.actions)
        val img = s3.c_2(); val tips = v3.d_2(); val ext = q3.a_2(); val acc = AccessibilityBinder()
        val base = ViewContextProvider(p(img), p(tips), p(ext), p(focus), p(acc)).get() as r
        assertEquals(r(img, tips, ext, focus, acc), base)
        assertEquals(c3_2(base), KeyedProvider(p(base), 1).get())
        val reporter = r3.b_2()
        assertSame(reporter, (KeyedProvider(h3.z_2(p(h3.y_2(p(reporter)))), 2).get() as r3.c_2).reporter)
        val patches = l3.f_2(); val cache = l3.d_2(); val flag = p(true)
        // The flag provider is read while building, so its Boolean must be non-null.
        assertEquals(p1_2(base, patches, cache, flag), ConditionalProvider(p(base), p(patches), p(cache), flag, 0).get())
        val fonts = com.yandex.div.core.view2.f0_2()
        assertEquals(d4_2(base, fonts, img, true), ConditionalProvider(p(base), p(fonts), p(img), flag, 1).get())
        val views = com.yandex.div.core.view2.p0_2(); val binder = p(com.yandex.div.core.view2.t_2())
        val states = CardStateStore(); val temp = u3.e_2(); val vis = com.yandex.div.core.view2.u0_2(); val errs = e4.c_2()
        assertEquals(b4_2(base, views, binder, states, temp, actions, logger, vis, errs),
            DivStateFactoryProvider(p(base), p(views), binder, p(states), p(temp), p(actions), p(logger), p(vis), p(errs)).get())
        val cf = h3.v_2(); val ca = h3.t_2()
        assertEquals(c1_2(base, cf, ca, ext), DivTextFactoryProvider(p(base), p(cf), p(ca), p(ext)).get())
        val vp = p(views)
        assertEquals(a1_2(base, vp, patches, cache, binder, errs), ViewContextFactoryProvider(p(base), vp, p(patches), p(cache), binder, p(errs)).get())
        val tf = u4.a_2(); val vars = p3.c_2()
        assertEquals(f3_2(base, logger, tf, vars, errs, false), SeparatorProvider(p(base), p(logger), p(tf), p(vars), p(errs), p(false)).get())
        assertEquals(DivPagerBinder(base, views, binder, cache, actions), PagerBinderProvider(p(base), p(views), binder, p(cache), p(actions)).get())
        // a null flag fails the unboxing
        assertThrows(NullPointerException::class.java) { ConditionalProvider(p(base), p(fonts), p(img), p(null), 1).get() }
    }

    @Test
    fun comparatorsObservableDisposablesAndCardStates() {
        // The cast lets the Int list fit comparators typed for Comparable<Any>.
        @Suppress("UNCHECKED_CAST") val xs = listOf(3, 1, 2) as List<Comparable<Any>>
        assertEquals(listOf(1, 2, 3), xs.sortedWith(NaturalOrderComparator))
        assertEquals(listOf(3, 2, 1), xs.sortedWith(ReverseOrderComparator))
        // Reversing either comparator yields the other singleton.
        assertSame(ReverseOrderComparator, NaturalOrderComparator.reversed())
        assertSame(NaturalOrderComparator, ReverseOrderComparator.reversed())

        val changes = mutableListOf<String>()
        val prop = object : ObservableProperty<Int>(1) {
            // Negative values are vetoed before the change.
            override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int) = newValue >= 0
            override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) { changes += "$oldValue>$newValue" }
        }
        prop.setValue(null, String::length, 5)
        prop.setValue(null, String::length, -1)
        assertEquals(5, prop.getValue(null, String::length))
        // -1 was refused, so the value stays 5 and only the accepted change was observed.
        assertEquals(listOf("1>5"), changes)

        var closed = 0
        val all = CompositeDisposable()
        // Disposable.NULL is not stored, leaving two entries.
        all.add { closed++ }; all.add(Disposable.NULL); all.add { closed++ }
        assertEquals(2, all.disposables.size)
        all.close()
        assertEquals(2, closed)
        // Adding after close is rejected.
        assertThrows(IllegalArgumentException::class.java) { all.add {} }
        val failing = CompositeDisposable()
        failing.add { throw IOException() }; failing.add { closed++ }
        // The first disposable throws, which stops close. The second never runs and the composite
        // stays open.
        assertThrows(IOException::class.java) { failing.close() }
        assertFalse(failing.closed)
        assertEquals(2, closed)

        val store = CardStateStore()
        // States are kept per card id and path, and the root state is stored apart from them.
        store.setState("c1", "tab", "a"); store.setState("c2", "tab", "b"); store.setRootState("c1", "root")
        assertEquals("a", store.getCardState("c1", "tab"))
        assertEquals("b", store.getCardState("c2", "tab"))
        assertNull(store.getCardState("c1", "x"))
        assertEquals("root", store.getRootState("c1"))
    }

    class Req : CacheRequest {
        /**
         * Counts abort calls. Each body call returns a fresh buffer.
         */
        var aborts = 0
        override fun body() = Buffer()
        override fun abort() { aborts++ }
    }

    @Test
    fun cacheWritingSourceCopiesIntoCacheAndAborts() {
        val cache = Buffer(); val req = Req()
        val src = CacheWritingSource(Buffer().writeUtf8("hello"), req, cache)
        // Reading through the source copies the same bytes into the cache buffer.
        assertEquals("hello", src.buffer().readUtf8())
        assertEquals("hello", cache.readUtf8())
        // closed early, the rest is drained into the cache
        val rest = Buffer()
        val early = CacheWritingSource(Buffer().writeUtf8("abc"), req, rest)
        early.read(Buffer(), 1)
        early.close()
        // One byte was read before close, yet the cache still holds all three, and nothing was
        // aborted.
        assertEquals("abc", rest.readUtf8())
        assertEquals(0, req.aborts)
        val failed = Req()
        val bad = CacheWritingSource(object : Source by Buffer() {
            override fun read(sink: Buffer, byteCount: Long): Long = throw IOException()
        }.buffer(), failed, Buffer())
        // A failing read propagates, and the following close aborts the cache request once.
        assertThrows(IOException::class.java) { bad.read(Buffer(), 1) }
        bad.close()
        assertEquals(1, failed.aborts)
        // closed early on a source that cannot be drained in time
        val cut = Req()
        val endless = object : Source by Buffer() {
            val t = Timeout()
            override fun timeout() = t
            override fun read(sink: Buffer, byteCount: Long): Long {
                // Each read sleeps 5 ms and checks the deadline, so this source never ends on its
                // own; only the deadline set during close stops the drain.
                Thread.sleep(5); t.throwIfReached(); sink.writeUtf8("x"); return 1
            }
        }
        CacheWritingSource(endless.buffer(), cut, Buffer()).close()
        // The drain is cut off by the deadline, so the cache request is aborted.
        assertTrue(cut.aborts > 0)
    }
}

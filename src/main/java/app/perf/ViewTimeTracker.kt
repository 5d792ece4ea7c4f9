/*
 * Adds view durations from any thread into overall and per-view sums and counts, holding a lock on
 * store. At most one flush is posted to the main looper at a time. The flush reports a snapshot
 * when any count is nonzero, then zeroes the counters, with the reporter called under the lock.
 */
package app.perf

import android.os.Handler
import android.os.Looper
import androidx.annotation.AnyThread

// thread-safe aggregation + reporting batched on the main thread
class ViewTimeTracker(
    private val reporter: Reporter
) {

    fun interface Reporter {
        fun report(snapshot: HashMap<String, Long>)

        companion object {
            val NOOP = Reporter {}
        }
    }

    private val store = Store()
    private val flushTask = FlushTask()
    private val handler = Handler(Looper.getMainLooper())

    @AnyThread
    fun recordDuration(viewName: String, durationMs: Long) {
        synchronized(store) {
            store.total.apply { sum += durationMs; count++ }
            store.byView.getOrPut(viewName) { Store.Totals() }.apply { sum += durationMs; count++ }
            // Because scheduled is read and set under the lock, a burst of calls posts one flush,
            // so three records before it runs give one report.
            if (!flushTask.scheduled) {
                handler.post(flushTask)
                flushTask.scheduled = true
            }
        }
    }

    private inner class FlushTask : Runnable {
        var scheduled = false

        override fun run() {
            synchronized(store) {
                val hasData = store.pending.count > 0 ||
                        store.byView.values.any { it.count > 0 }

                if (hasData) {
                    val snap = store.snapshot()
                    reporter.report(snap)
                }
                // Counters are zeroed rather than removed, so each view's key stays in byView
                // after its first record.
                store.apply {
                    total.sum = 0; total.count = 0
                    pending.sum = 0; pending.count = 0
                    byView.values.forEach { it.sum = 0; it.count = 0 }
                }
                scheduled = false
            }
        }
    }
}

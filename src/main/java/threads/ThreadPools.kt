package threads

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The download executors: download (worker threads), cleanup (one background thread) and cancel
 * (the main thread).
 */
object ThreadPools {
    val executors = ExecutorSupplier()

    fun getInstance() = this

    class ExecutorSupplier {
        val download = Executors.newFixedThreadPool(3)
        val cleanup: Executor = Executors.newSingleThreadExecutor()
        val cancel = Executor { Handler(Looper.getMainLooper()).post(it) }
    }
}

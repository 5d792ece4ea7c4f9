package app.resources

import java.io.Closeable

/**
 * Something to release with [close]; [NULL] holds nothing.
 */
fun interface Disposable : Closeable {
    companion object {
        val NULL = Disposable {}
    }
}

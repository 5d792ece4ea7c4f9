/*
 * A singleton progress listener that ignores every value passed to it, used as a default.
 */
package app.loading

 object NoopIntListener: (Int) -> Unit {
    override fun invoke(progress: Int) { /* noop */ }
}

/*
 * A stateless singleton finish callback that does nothing when invoked, used as a default.
 */
package app.loading

object NoopFinishAction: () -> Unit {
    override fun invoke(): Unit {

    }
}

/*
 * A stateless singleton no-arg callback that does nothing, usable as a default.
 */
package app.loading

object NoopAction: () -> Unit {
    override fun invoke(): Unit {

    }
}

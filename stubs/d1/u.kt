// Stands for a static field of an unknown library that app.wiring.ForwardingListener reads.
package d1

object u {
    val a = Unit
}

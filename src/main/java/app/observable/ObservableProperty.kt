/*
 * Delegated property that holds a value and lets subclasses veto or react to writes. setValue asks
 * beforeChange, stores the new value only on true, then calls afterChange with the old and new
 * values.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(private var value: V) : ReadWriteProperty<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (beforeChange(property, oldValue, value)) {
            this.value = value
            afterChange(property, oldValue, value)
        }
    }

    open fun beforeChange(
        property: KProperty<*>, oldValue: V, newValue: V
    ): Boolean = true

    open fun afterChange(
        property: KProperty<*>, oldValue: V, newValue: V
    ) {

    }
}

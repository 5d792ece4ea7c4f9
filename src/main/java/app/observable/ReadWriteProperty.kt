/*
 * Read and write contract for a value, given an owner reference and a property.
 */
package app.observable

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> {

    fun getValue(
        thisRef: T, property: KProperty<*>
    ): V

    fun setValue(
        thisRef: T, property: KProperty<*>, value: V
    )
}

/*
 * Supplies a value chosen by kind: 0 yields the Configuration source's executor service after a
 * non-null check, and any other kind takes a value from the source Provider, casts it to r3.a_2
 * and passes it to h5.f_2.
 */
package app.resources

import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Универсальный провайдер, инкапсулирующий фабрики конкретных значений.
 */
class ExecutorProvider(val source: Any, val kind: Int) : Provider<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val executorService = (source as Configuration).executorService
                Preconditions.checkNotNullFromProvides(executorService)

                executorService
            }
            else -> {
                val provider = source as Provider<*>
                val response = provider.get() as r3.a_2

                h5.f_2(response)
            }
        }
    }
}

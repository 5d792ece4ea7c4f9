package app.resources

/**
 * Универсальный провайдер, инкапсулирующий фабрики конкретных значений.
 */
class ExecutorProvider(val source: Any, val kind: Int) : y5.a_2<Any> {
    override fun get(): Any {
        // kind 0 returns executorService from the Configuration; any other kind wraps the
        // provider's value, which must be an r3.a_2.
        return when (kind) {
            0 -> {
                val provider = source as Configuration
                val response = provider.executorService
                b5.d_2.r(response)

                return response
            }
            else -> {
                val provider = source as y5.a_2<*>
                val response = provider.get() as r3.a_2

                return h5.f_2(response)
            }
        }
    }
}

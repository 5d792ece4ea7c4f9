package random

/**
 * For runtimes without a usable ThreadLocalRandom: one java.util.Random per thread.
 */
class LegacyImpl : ImplBase() {
    override val impl: java.util.Random
        get() = local.get()!!

    private companion object {
        val local: ThreadLocal<java.util.Random> = ThreadLocal.withInitial { java.util.Random() }
    }
}

/*
 * Random whose bits come from ThreadLocalRandom.current(), fetched through a getter on each use,
 * so each thread draws from its own generator.
 */
package modern

import java.util.concurrent.ThreadLocalRandom
import random.ImplBase

/**
 * Uses the platform's ThreadLocalRandom.
 */
class ModernImpl : ImplBase() {
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}

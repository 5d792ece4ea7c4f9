package random

import kotlin.random.Random

/**
 * A [Random] drawing its bits from the java.util.Random that [impl] gives.
 */
abstract class ImplBase : Random() {
    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int) = if (bitCount == 0) 0 else impl.nextInt() ushr (32 - bitCount)
}

package overflow

/**
 * How moving past [start]..[end] behaves: Ring wraps around, Clamp stops at the ends.
 */
sealed class OverflowMode(val start: Int, val end: Int) {
    class Ring(start: Int, end: Int) : OverflowMode(start, end)

    class Clamp(start: Int, end: Int) : OverflowMode(start, end)
}

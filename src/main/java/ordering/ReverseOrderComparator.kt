/*
 * Swaps the arguments to compareTo, inverting natural order; reversed() returns
 * NaturalOrderComparator.
 */
package ordering

object ReverseOrderComparator : Comparator<Comparable<Any>>
{
    override fun compare(a1: Comparable<Any>, a2: Comparable<Any>) =
        a2.compareTo(a1)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}

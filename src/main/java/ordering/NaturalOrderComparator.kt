/*
 * Orders comparables by their own compareTo; reversed() returns the ReverseOrderComparator
 * singleton.
 */
package ordering

object NaturalOrderComparator : Comparator<Comparable<Any>>
{
    override fun compare(a1: Comparable<Any>, a2: Comparable<Any>) =
        a1.compareTo(a2)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}

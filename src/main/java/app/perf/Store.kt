package app.perf

/**
 * Sums and counts of durations: in total, pending, and per view name.
 */
class Store {
    class Totals {
        var sum = 0L
        var count = 0
    }

    val total = Totals()
    val pending = Totals()
    val byView = HashMap<String, Totals>()

    /**
     * The average duration of each view name with records, and of all of them under "total".
     */
    fun snapshot() = HashMap<String, Long>().also { map ->
        byView.forEach { (name, t) -> if (t.count > 0) map[name] = t.sum / t.count }
        if (total.count > 0) map["total"] = total.sum / total.count
    }
}

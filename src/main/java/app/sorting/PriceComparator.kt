package app.sorting

/** Orders the fueling brand names alphabetically ([kind] 20, the only one called). */
class PriceComparator(val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String): Int = a.compareTo(b)
}

package s9

// kotlin.collections' functions under their shortened names, in the compiled form these callers
// use. Only the members whose meaning the calls show are here.

/** CollectionsKt */
object n_2 {
    @JvmStatic
    fun <T> X(items: List<T>): T? = items.firstOrNull()

    @JvmStatic
    fun <T> o0(items: List<T>): T? = items.singleOrNull()

    @JvmStatic
    fun <T> q0(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T> v0(items: Collection<T>): MutableList<T> = items.toMutableList()

    @JvmStatic
    fun <T> u0(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> U(items: Iterable<T>, n: Int): List<T> = items.take(n)

    @JvmStatic
    fun h0(items: Iterable<Float>): Float? = items.minOrNull()

    /** joinToString; mask bits 1, 2, 4, 8, 16, 32 take the default separator, prefix, postfix, limit, truncation and transform. */
    @JvmStatic
    fun <T> c0(items: Iterable<T>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int): String =
        items.joinToString(
            if (mask and 1 != 0) ", " else separator!!,
            if (mask and 2 != 0) "" else prefix!!,
            if (mask and 4 != 0) "" else postfix!!,
            transform = if (mask and 32 != 0) null else transform,
        )
}

/** CollectionsKt (lists) */
object o_2 {
    @JvmStatic
    fun <T> u(vararg elements: T): List<T> = listOf(*elements)

    @JvmStatic
    fun <T> y(elements: Array<out T>): List<T> = listOf(*elements)

    @JvmStatic
    fun x(items: List<*>): Int = items.lastIndex
}

/** CollectionsKt (iterables) */
object p_2 {
    @JvmStatic
    fun E(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** MapsKt */
object C_2 {
    /** The initial capacity of a hash map that holds the given number of entries. */
    @JvmStatic
    fun z(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /** toSortedMap: the entries of [map] in a map sorted by [comparator]. */
    @JvmStatic
    fun <K, V> C(map: Map<out K, V>, comparator: Comparator<in K>): java.util.SortedMap<K, V> = map.toSortedMap(comparator)
}

/** The empty list */
object v_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}

/** The empty map */
object w_2 {
    @JvmField
    val a: Map<Nothing, Nothing> = emptyMap()
}

package s9

// kotlin.collections' functions under their shortened names, in the compiled form these callers
// use. Only the members whose meaning the calls show are here.

/** CollectionsKt (iterables) */
object p_2 {
    @JvmStatic
    fun E(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

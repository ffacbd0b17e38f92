package collections

/** The first n elements, or all of them when there are fewer. */
fun <T> List<T>.takeFirst(n: Int): List<T> = take(n)

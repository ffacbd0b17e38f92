package app.support2

/** Lists as the destinations build their arguments. */
object ItemList {
    /** A list of the one element. */
    fun <T> wrap(element: T): List<T> = listOf(element)
}

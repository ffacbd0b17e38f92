package app.util

/** Adds [element] unless it is null. */
fun <T : Any> MutableCollection<T>.addNonNull(element: T?) {
    if (element != null) add(element)
}

/*
 * Gives Java callers Kotlin's array-to-list view as a static method.
 */
package collections

object ArrayConverters {
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}

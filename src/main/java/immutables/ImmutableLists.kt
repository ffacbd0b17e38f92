package immutables

import java.util.Collections

/** Lists that can't be changed, as OkHttp makes them. */
object ImmutableLists {
    fun <T> of(vararg elements: T): List<T> = Collections.unmodifiableList(listOf(*elements))
}

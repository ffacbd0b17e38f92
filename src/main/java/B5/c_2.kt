package B5

import androidx.room.util.recursiveFetchMap

/** Shortened static helpers; here Room's chunked relation fetch (the other members are not written yet). */
object c_2 {
    /** Runs fetch over the map in chunks that fit SQLite's bind-argument limit. */
    @JvmStatic
    fun <K : Any, V> I(map: MutableMap<K, V>, isRelationCollection: Boolean, fetch: (MutableMap<K, V>) -> Unit) =
        recursiveFetchMap(map, isRelationCollection, fetch)
}

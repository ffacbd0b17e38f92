package B5

import androidx.collection.ArrayMap
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchMap

/** Shortened static helpers; here Room's chunked relation fetch (the other members are not written yet). */
object c_2 {
    /**
     * Runs fetch over the map in chunks that fit SQLite's bind-argument limit; an array map is
     * cut into array maps (Room's recursiveFetchArrayMap), any other map as Room's recursiveFetchMap does.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K : Any, V, M : MutableMap<K, V>> I(map: M, isRelationCollection: Boolean, fetch: (M) -> Unit) =
        if (map is ArrayMap<*, *>) recursiveFetchArrayMap(map as ArrayMap<K, V>, isRelationCollection) { fetch(it as M) }
        else recursiveFetchMap(map, isRelationCollection) { fetch(it as M) }
}

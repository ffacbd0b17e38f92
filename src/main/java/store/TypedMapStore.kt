/*
 * Wraps a ConcurrentHashMap as a KeyValueStore. String keys map to values, and a null put removes
 * the key. A descriptor key may hold a nested map that getByDescriptor searches.
 */
package store

import kotlinx.serialization.descriptors.SerialDescriptor
import ra.t_2
import java.util.concurrent.ConcurrentHashMap

internal class TypedMapStore(type: Int) : KeyValueStore {

    private val type: Int
    private val map: ConcurrentHashMap<Any, Any>

    init {
        this.type = type
        if (type == 1) {
            this.map = ConcurrentHashMap<Any, Any>(16)
        } else {
            this.map = ConcurrentHashMap<Any, Any>()
        }
    }

    override fun getByKey(key: String): Any? {
        return this.map[key]
    }

    fun getByDescriptor(descriptor: SerialDescriptor, key: t_2): Any? {
        // Returns null when the descriptor has no entry or when its nested map lacks the key.
        val childMap = this.map[descriptor] as Map<Any, Any>?
        return childMap?.get(key) ?: null
    }

    override fun put(value: Any?, key: String) {
        value?.let {
            this.map[key] = value
        } ?: this.map.remove(key)
    }



    override fun toString(): String {
        // Only type 0 prints the map contents.
        when (this.type) {
            0 -> {
                return this.map.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }
}

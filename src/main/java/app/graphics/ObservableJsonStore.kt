/*
 * Stores string values by key in a concurrent map and notifies each registered listener after
 * every put or removal. toJson copies the current entries into a JSONObject.
 */
package app.graphics

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class ObservableJsonStore {
    val entries: ConcurrentHashMap<String, JsonValue> = ConcurrentHashMap()
    val listeners: MutableList<StoreListener> = Collections.synchronizedList(mutableListOf())

    /**
     * A null value removes the key instead of storing it, so listeners get onRemove, and only if
     * the key was present.
     */
    fun put(key: String, value: String?) {
        if (value == null) {
            remove(key)
            return
        }
        val jsonValue = StringType(value)
        entries[key] = jsonValue
        // Listeners run on the caller's thread after the map already holds the new value.
        listeners.forEach { it.onPut(key, jsonValue) }
    }

    fun remove(key: String) {
        val old = entries[key]
        if (entries.containsKey(key) && old != null) {
            entries.remove(key)
            listeners.forEach { it.onRemove(key, old) }
        }
    }

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        // JsonNull entries become JSONObject.NULL, so the key stays in the output with a null
        // value.
        entries.forEach { (key, value) ->
            when (value) {
                is JsonNull -> jsonObject.put(key, JSONObject.NULL)
                is StringType -> jsonObject.put(key, value.value)
            }
        }
        return jsonObject
    }
}

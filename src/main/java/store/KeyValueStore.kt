package store

/** Values kept under string keys: a null value removes its key. */
interface KeyValueStore {
    fun getByKey(key: String): Any?

    fun put(value: Any?, key: String)
}

package qa

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

/** kotlinx.serialization's Json under its shortened name; [d] is Json.Default. */
class d_2(val json: Json) {
    /** configuration */
    val a: JsonConfiguration get() = json.configuration

    /** decodeFromString: [string] read with [deserializer]. */
    @Suppress("UNCHECKED_CAST")
    fun a(string: String, deserializer: DeserializationStrategy<*>): Any? =
        json.decodeFromString(deserializer as DeserializationStrategy<Any?>, string)

    /** encodeToString: [value] written with [serializer]. */
    fun <T> b(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)

    companion object {
        @JvmField
        val d = d_2(Json)
    }
}

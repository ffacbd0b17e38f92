package json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Builds a [Json] instance from the default settings and [setup]'s changes. */
object JsonFactory {
    fun create(setup: (JsonBuilder) -> Unit): JsonDecoder = JsonDecoder(Json { setup(this) })
}

/** Decodes a string with its [json] settings. */
class JsonDecoder(val json: Json) {
    fun <T> decode(string: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, string)
}

package io.ktor.client.plugins.auth

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The descriptor of one kind of JSON element ([kind] 5 primitive, 6 null, 7 literal, 8 object,
 * 9 array), as the JSON element's descriptor reads it. The literal's serializer is private to
 * kotlinx json: its descriptor is built under the same name and kind.
 */
class d_2(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        5 -> JsonPrimitive.serializer().descriptor
        6 -> JsonNull.serializer().descriptor
        7 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        8 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}

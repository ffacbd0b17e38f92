/*
 * Declares a decoder that reads primitives, null marks, structures, nested decoders and element
 * indexes, each keyed by a SerialDescriptor where a shape is needed.
 */
package app.codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface ValueDecoder {

    fun decodeByte(): Byte
    fun decodeShort(): Short
    fun decodeInt(): Int
    fun decodeLong(): Long
    fun decodeFloat(): Float
    fun decodeDouble(): Double
    fun decodeBoolean(): Boolean
    fun decodeChar(): Char
    fun decodeString(): String

    fun decodeIsNotNullMark(): Boolean

    /**
     * By default the whole value is handed to the deserializer, with this decoder passed in as its
     * source.
     */
    fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    fun beginStructure(descriptor: SerialDescriptor): ValueReader

    fun beginNestedDecoder(descriptor: SerialDescriptor): ValueDecoder

    fun decodeElementIndex(descriptor: SerialDescriptor): Int
}

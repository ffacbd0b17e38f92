/*
 * These are one-line extensions that forward to Decoder and CompositeDecoder. A serializer calls l
 * to begin a structure and loops on o for each element index. It reads each element with B, n, w,
 * m, r or p, then calls d with the same descriptor to end the structure.
 */
package oa

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

// kotlinx.serialization's decoder members under the shortened names that the
// hand-written serializers call.

fun Decoder.l(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

/**
 * Call this only after the loop on o has finished, with the descriptor given to l.
 */
fun CompositeDecoder.d(descriptor: SerialDescriptor) = endStructure(descriptor)

/**
 * Returns the next element's index, CompositeDecoder.DECODE_DONE (-1) when the structure has no
 * more, or UNKNOWN_NAME (-3) for a key the descriptor lacks.
 */
fun CompositeDecoder.o(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

fun CompositeDecoder.B(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)

fun CompositeDecoder.n(descriptor: SerialDescriptor, index: Int): Int = decodeIntElement(descriptor, index)

fun CompositeDecoder.w(descriptor: SerialDescriptor, index: Int): Double = decodeDoubleElement(descriptor, index)

fun CompositeDecoder.m(descriptor: SerialDescriptor, index: Int): Boolean = decodeBooleanElement(descriptor, index)

/**
 * previousValue is passed through unchanged to the library's decodeSerializableElement.
 */
fun <T> CompositeDecoder.r(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T =
    decodeSerializableElement(descriptor, index, deserializer, previousValue)

/**
 * Use this for nullable elements; it returns null when the input holds null at that index.
 */
fun <T : Any> CompositeDecoder.p(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previousValue: T?): T? =
    decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)

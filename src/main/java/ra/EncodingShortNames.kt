/*
 * Gives Encoder and CompositeEncoder one-letter extension names that forward to
 * kotlinx.serialization's structure and element writers. A serializer opens a structure with a,
 * which returns the CompositeEncoder. It writes each element with the writer for that element's
 * type and closes the structure with v.
 */
package ra

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

// kotlinx.serialization's encoder members under the shortened names that the
// hand-written serializers call.

fun Encoder.a(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

fun CompositeEncoder.v(descriptor: SerialDescriptor) = endStructure(descriptor)

fun CompositeEncoder.u(descriptor: SerialDescriptor, index: Int, value: String) =
    encodeStringElement(descriptor, index, value)

/**
 * Takes the index before the value and the descriptor last, unlike the other element writers, and
 * reorders them for the call.
 */
fun CompositeEncoder.m(index: Int, value: Int, descriptor: SerialDescriptor) =
    encodeIntElement(descriptor, index, value)

fun CompositeEncoder.g(descriptor: SerialDescriptor, index: Int, value: Double) =
    encodeDoubleElement(descriptor, index, value)

fun CompositeEncoder.c(descriptor: SerialDescriptor, index: Int, value: Boolean) =
    encodeBooleanElement(descriptor, index, value)

fun <T> CompositeEncoder.q(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
    encodeSerializableElement(descriptor, index, serializer, value)

fun <T : Any> CompositeEncoder.p(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
    encodeNullableSerializableElement(descriptor, index, serializer, value)

/**
 * True when an element equal to its default should still be written.
 */
fun CompositeEncoder.w(descriptor: SerialDescriptor, index: Int): Boolean =
    shouldEncodeElementDefault(descriptor, index)

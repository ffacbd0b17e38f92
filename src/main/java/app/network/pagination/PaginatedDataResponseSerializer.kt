/*
 * Reads and writes a PaginatedDataResponse as a structure of two elements: a pagination object,
 * and a result encoded by the serializer for T passed to the constructor. Decoding loops over the
 * element indices the decoder reports. It sets bit 1 of a mask for pagination and bit 2 for
 * result, then hands the mask to the response's internal constructor, which throws a missing-field
 * error unless the mask equals 3 in both bits. Encoding always writes both elements in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.pagination

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal class PaginatedDataResponseSerializer<T>(
    val resultSerializer: KSerializer<T>,
) : GeneratedSerializer<PaginatedDataResponse<T>> {

    /**
     * The element order here fixes the indices 0 and 1 that deserialize and serialize rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.app.data.network.models.pagination.PaginatedDataResponse", this, 2).apply {
            addElement("pagination", false)
            addElement("result", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(PaginationDTOSerializer, resultSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(resultSerializer)
    }

    override fun deserialize(decoder: Decoder): PaginatedDataResponse<T> {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var pagination: PaginationDTO? = null
        var next = true
        var seen = 0
        var result: T? = null
        while (next) {
            // -1 means the decoder has no more elements. Any index above 1 is an unknown key and
            // aborts with UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> {
                    next = false
                }
                0 -> {
                    pagination = composite.decodeSerializableElement(desc, 0, PaginationDTOSerializer, pagination)
                    seen = seen or 1
                }
                1 -> {
                    // The earlier value is passed back, so a duplicate result element goes through
                    // the decoder's merge handling instead of being silently dropped.
                    result = composite.decodeSerializableElement(desc, 1, resultSerializer, result)
                    seen = seen or 2
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        return PaginatedDataResponse(seen, pagination, result)
    }

    override fun serialize(encoder: Encoder, value: PaginatedDataResponse<T>) {
        val desc = descriptor
        val composite0 = encoder.beginStructure(desc)
        composite0.encodeSerializableElement(desc, 0, PaginationDTOSerializer, value.pagination)
        composite0.encodeSerializableElement(desc, 1, resultSerializer, value.result)
        composite0.endStructure(desc)
    }
}

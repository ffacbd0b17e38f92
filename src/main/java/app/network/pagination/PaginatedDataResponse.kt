@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.pagination

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Wrapper of a page of data together with its pagination.
 */
@OptIn(InternalSerializationApi::class)
@Serializable(PaginatedDataResponseSerializer::class)
data class PaginatedDataResponse<T>(
    /**
     * The page's pagination data.
     */
    val pagination: PaginationDTO,
    /**
     * The data in this page.
     */
    val result: T
) {
    // Used by the serializer: fails unless both elements were read.
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, pagination: PaginationDTO?, result: T?) : this(
        pagination.also {
            // Bits 1 and 2 must both be set; for example, seen = 1 means result was absent, and
            // this throws.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, cachedDescriptor)
            }
        }!!,
        result as T,
    )

    /**
     * cachedDescriptor repeats the serializer's names so that missing-field errors name
     * "pagination" and "result".
     */
    companion object : PaginatedDataResponseSerializerFactory() {
        private val cachedDescriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.example.app.data.network.models.pagination.PaginatedDataResponse", null, 2).apply {
                addElement("pagination", false)
                addElement("result", false)
            }
    }
}

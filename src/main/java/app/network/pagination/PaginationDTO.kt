package app.network.pagination

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * next and previous default to null, so a page with no neighbours needs only the three ints.
 */
@OptIn(InternalSerializationApi::class)
@Serializable(PaginationDTOSerializer::class)
data class PaginationDTO(
    /**
     * The total amount of rows matching the criteria.
     */
    val total: Int,
    /**
     * The pagination limit.
     */
    val limit: Int,
    /**
     * The offset at which this page starts.
     */
    val offset: Int,
    /**
     * A reference to the next page.
     */
    val next: String? = null,
    /**
     * A reference to the previous page.
     */
    val previous: String? = null
) {
    // Used by the serializer: the first three elements are required, the others default to null.
    internal constructor(seen: Int, total: Int, limit: Int, offset: Int, next: String?, previous: String?) : this(
        total.also {
            // seen must contain bits 1, 2 and 4; for example, seen = 3 lacks offset and throws.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, PaginationDTOSerializer.descriptor)
            }
        },
        limit,
        offset,
        if ((seen and 8) == 0) null else next,
        if ((seen and 0x10) == 0) null else previous,
    )

    companion object {
    }

    override fun toString(): String {
        return "PaginationDTO(total=$total, limit=$limit, offset=$offset, next=$next, previous=$previous)"
    }
}

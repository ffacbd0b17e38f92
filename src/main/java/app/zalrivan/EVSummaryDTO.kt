package app.zalrivan

import pa.b0_2

@kotlinx.serialization.Serializable(with = EVSummarySerializer::class)
data class EVSummaryDTO(
    val status: ZalriVanStatusDTO,
    val total: Int,
    val available: Boolean? = null,
) {
    // Used by the serializer; each bit of seen1 marks a decoded field, "available" is optional.
    constructor(
        seen1: Int,
        status: ZalriVanStatusDTO?,
        total: Int,
        available: Boolean?,
    ) : this(
        status = if (3 != (seen1 and 3)) {
            // Mask 3 checks only status and total. "available" (bit 4) may be absent.
            b0_2.k(seen1, 3, EVSummarySerializer.d())
        } else {
            status!!
        },
        total = total,
        available = if ((seen1 and 4) == 0) null else available,
    )

    companion object
}

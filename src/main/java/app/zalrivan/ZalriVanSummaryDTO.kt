/*
 * Pairs one EVSummaryDTO with a list of EVConnectorSummaryDTO; ZalriVanSummarySerializer reads the
 * list's serializer from fieldSerializers.
 */
package app.zalrivan

import app.serialization.ChildSerializerInitializer
import pa.b0_2

@kotlinx.serialization.Serializable(with = ZalriVanSummarySerializer::class)
data class ZalriVanSummaryDTO(
    val evSummary: EVSummaryDTO,
    val evConnectorsSummary: List<EVConnectorSummaryDTO>,
) {
    // Used by the serializer; each bit of seen1 marks a decoded field.
    constructor(
        seen1: Int,
        evSummary: EVSummaryDTO?,
        evConnectorsSummary: List<EVConnectorSummaryDTO>?,
    ) : this(
        evSummary = if (3 != (seen1 and 3)) {
            b0_2.k(seen1, 3, ZalriVanSummarySerializer.d())
        } else {
            evSummary!!
        },
        evConnectorsSummary = evConnectorsSummary!!,
    )

    companion object {
        // Slots follow descriptor indices: slot 0 is null because the serializer uses
        // EVSummarySerializer directly, and slot 1 is built lazily; PUBLICATION mode lets
        // concurrent first readers each run the initializer, but all of them see the first stored
        // value.
        @JvmField
        val fieldSerializers: Array<Lazy<*>?> =
            arrayOf(
                null,
                lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    ChildSerializerInitializer(13),
                ),
            )
    }
}

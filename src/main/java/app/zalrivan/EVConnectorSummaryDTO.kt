/*
 * Holds a status object, a standard string, a Double power, a tariff key, a total and an optional
 * available flag; EVConnectorSummarySerializer's e builds it through the seen1 constructor below.
 */
package app.zalrivan

import pa.b0_2

@kotlinx.serialization.Serializable(with = EVConnectorSummarySerializer::class)
data class EVConnectorSummaryDTO(
    val status: ZalriVanStatusDTO,
    val standard: String,
    val power: Double,
    val tariffKey: String,
    val total: Int,
    val available: Boolean? = null,
) {
    // Used by the serializer; each bit of seen1 marks a decoded field, "available" is optional.
    constructor(
        seen1: Int,
        status: ZalriVanStatusDTO?,
        standard: String?,
        power: Double,
        tariffKey: String?,
        total: Int,
        available: Boolean?,
    ) : this(
        status = if (31 != (seen1 and 31)) {
            // Any of bits 1, 2, 4, 8 or 16 missing sends status to b0_2.k; e.g. seen1 15, where
            // total is absent, gives 15 and 31 = 15, not 31.
            b0_2.k(seen1, 31, EVConnectorSummarySerializer.d())
        } else {
            status!!
        },
        standard = standard!!,
        power = power,
        tariffKey = tariffKey!!,
        total = total,
        available = if ((seen1 and 32) == 0) null else available,
    )

    companion object
}

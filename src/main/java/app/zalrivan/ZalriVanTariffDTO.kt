/*
 * Holds a tariff key, a standard, a power kept as a String (the connector summary uses Double) and
 * a list of TariffCategoryDTO; ZalriVanTariffSerializer serializes it.
 */
package app.zalrivan

import app.serialization.ChildSerializerInitializer
import pa.b0_2

@kotlinx.serialization.Serializable(with = ZalriVanTariffSerializer::class)
data class ZalriVanTariffDTO(
    val tariffKey: String,
    val standard: String,
    val power: String,
    val tariffs: List<TariffCategoryDTO>,
) {
    // Used by the serializer; each bit of seen1 marks a decoded field.
    constructor(
        seen1: Int,
        tariffKey: String?,
        standard: String?,
        power: String?,
        tariffs: List<TariffCategoryDTO>?,
    ) : this(
        tariffKey = if (15 != (seen1 and 15)) {
            // Reached when any of bits 1, 2, 4 or 8 is missing; e.g. seen1 7, with no tariffs,
            // gives 7 and 15 = 7.
            b0_2.k(seen1, 15, ZalriVanTariffSerializer.d())
        } else {
            tariffKey!!
        },
        standard = standard!!,
        power = power!!,
        tariffs = tariffs!!,
    )

    companion object {
        // Only slot 3, the tariffs list, has a lazily built serializer; the string slots stay
        // null.
        @JvmField
        val fieldSerializers: Array<Lazy<*>?> =
            arrayOf(
                null,
                null,
                null,
                lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    ChildSerializerInitializer(14),
                ),
            )
    }
}

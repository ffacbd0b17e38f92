package app.zalrivan

import pa.b0_2

@kotlinx.serialization.Serializable(with = ZalriVanSupportSerializer::class)
data class ZalriVanSupportDTO(
    val phoneNumber: String?,
) {
    // Used by the serializer; each bit of seen1 marks a decoded field.
    constructor(
        seen1: Int,
        phoneNumber: String?,
    ) : this(
        phoneNumber = if (1 != (seen1 and 1)) {
            // Mask 1 requires "tel" to have been read. A null value is accepted once the key was
            // present.
            b0_2.k(seen1, 1, ZalriVanSupportSerializer.d())
        } else {
            phoneNumber
        },
    )

    companion object
}

/*
 * Details record: id, location, fast-charge flag, address, city, country and summary are required,
 * while owner and support default to null and affiliated defaults to true.
 */
package app.zalrivan

import app.coordinates.Coordinates
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ZalriVanDetailsDTOSerializer::class)
data class ZalriVanDetailsDTO(
    val id: String,
    val location: Coordinates,
    @SerialName("fast_charge")
    val fastCharge: Boolean,
    val address: String,
    val city: String,
    val country: String,
    val owner: ZalriVanOwnerDTO? = null,
    val support: ZalriVanSupportDTO? = null,
    val summary: ZalriVanSummaryDTO,
    val affiliated: Boolean = true,
)

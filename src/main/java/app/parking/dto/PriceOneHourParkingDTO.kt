/*
 * Carries a calculated one-hour parking amount, kept as a string.
 */
package app.parking.dto

import kotlinx.serialization.Serializable

@Serializable(with = PriceOneHourParkingDtoSerializer::class)
data class PriceOneHourParkingDTO(
    @JvmField
    val amountPsRightCalculated: String,
)

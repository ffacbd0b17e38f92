/*
 * Wraps one nullable amount; decoding requires the key even when its value is null.
 */
package app.parking4

import kotlinx.serialization.Serializable

@Serializable(with = PriceOneHourParkingSerializer::class)
data class PriceOneHourParking(
    val amountPsRightCalculated: Double?,
)

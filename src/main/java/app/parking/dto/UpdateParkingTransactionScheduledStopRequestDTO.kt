/*
 * Carries a user scheduled stop value for an update request; the value may be null.
 */
package app.parking.dto

import kotlinx.serialization.Serializable

@Serializable(with = UpdateParkingTransactionScheduledStopRequestDtoSerializer::class)
data class UpdateParkingTransactionScheduledStopRequestDTO(
    @JvmField
    val userScheduledStop: String?,
)

/*
 * Location record with five required fields; LocationDTOSerializer converts it, mapping locationId
 * to location_id.
 */
package app.fueling2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LocationDTOSerializer::class)
data class LocationDTO(
    val id: String,
    val name: String,
    @SerialName("location_id")
    val locationId: String,
    val active: Boolean,
    val state: String,
)

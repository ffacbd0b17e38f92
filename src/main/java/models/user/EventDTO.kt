/*
 * Request body carrying one event name, encoded by EventDtoSerializer.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = EventDtoSerializer::class)
data class EventDTO(
    val name: String
)

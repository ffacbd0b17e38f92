package nl.qualadex.one.data.network.models.carwashlocation

import app.coordinates.Coordinates
import app.fueling2.Address
import app.schedule.Schedule
import kotlinx.serialization.Serializable

/** A car wash location's details: its name, address, point and opening schedule. */
@Serializable
data class CarwashLocationDetailsDTO(
    val id: String,
    val name: String,
    val address: Address,
    val location: Coordinates,
    val schedule: Schedule? = null,
)

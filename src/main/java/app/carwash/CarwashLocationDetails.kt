package app.carwash

import app.address.Address
import app.schedule.Schedule
import com.mapbox.geojson.Point

/** A car wash location's details as the map shows and saves them. */
data class CarwashLocationDetails(
    val id: String,
    val name: String,
    val address: Address,
    val location: Point,
    val schedule: Schedule?,
)

typealias CarwashDetails = CarwashLocationDetails

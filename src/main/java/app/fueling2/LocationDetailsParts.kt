package app.fueling2

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A fueling location's address as its details carry it. */
@Serializable
data class Address(
    val city: String,
    val country: String,
    val number: String? = null,
    val street: String,
    val suffix: String? = null,
    val zip: String? = null,
)

/** The details' point (GeoJSON): longitude first, then latitude. */
typealias Coordinates = app.coordinates.Coordinates

typealias Schedule = app.schedule.Schedule

internal val AddressSerializer = Address.serializer()
internal val ScheduleSerializer = JsonObject.serializer()

package app.coordinates

import kotlinx.serialization.Serializable

/** A location's point as the services send it (GeoJSON): longitude first, then latitude. */
@Serializable
data class Coordinates(
    val type: String = "Point",
    val coordinates: List<Double>,
)

/** The serializer of [Coordinates], as the hand-written DTO serializers name it. */
val CoordinatesSerializer = Coordinates.serializer()

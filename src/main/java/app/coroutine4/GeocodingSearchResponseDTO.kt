package app.coroutine4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The places that a geocoding search found, best match first. */
@Serializable
data class GeocodingSearchResponseDTO(val features: List<GeocodingFeatureDTO>)

/** One place: its id, its short and full name, and its centre as longitude and latitude. */
@Serializable
data class GeocodingFeatureDTO(
    val id: String,
    val text: String,
    @SerialName("place_name") val placeName: String,
    val center: List<Double>,
)

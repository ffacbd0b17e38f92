package search

/** A row of geocoding_search_features: a geocoded place cached under its query. */
data class GeocodingSearchFeature(
    val id: String,
    val text: String,
    val placeName: String,
    val longitude: Double,
    val latitude: Double,
)

/** A row of place_search_results: one entry of the search history (id 0 lets SQLite number it). */
data class PlaceSearchResultEntity(
    val id: Long,
    val locationId: String,
    val type: String,
)

package app.geocoding

/**
 * Pairs a location id with the type of the place.
 */
internal data class PlaceSearchResult(val locationId: String, val type: PlaceType)

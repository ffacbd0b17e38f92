package app.geocoding

/**
 * Pairs a location id with the type of the place.
 */
data class PlaceSearchResult(val locationId: String, val type: PlaceType)

/** MapSearchViewModel's name for an entry of the search history. */
typealias SearchHistoryItem = PlaceSearchResult

/** MapSearchViewModel's name for the kind of a history entry. */
typealias SearchHistoryItemType = PlaceSearchResultType

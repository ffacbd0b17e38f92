package app.geocoding

/**
 * What a search result points at, stored by name in place_search_results: an address found by
 * geocoding (whose feature is cached) or a parking location.
 */
enum class PlaceSearchResultType {
    ADDRESS,
    PARKING_LOCATION;

    companion object {
        /** Geocoding results are the address results. */
        val GEOCODING_SEARCH_FEATURE: PlaceSearchResultType get() = ADDRESS
    }
}

/** PlaceSearchResult's name for the kind of a search result. */
typealias PlaceType = PlaceSearchResultType

package geocoding

/** A row of geocoding_search_features. */
typealias GeocodingSearchFeature = search.GeocodingSearchFeature

/** A row of place_search_results. */
typealias GeocodingSearchResult = search.PlaceSearchResultEntity

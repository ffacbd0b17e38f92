package app.database

/** SearchRepository's name for a row of place_search_results. */
typealias PlaceSearchResultEntity = search.PlaceSearchResultEntity

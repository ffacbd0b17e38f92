/*
 * Immutable snapshot of the map search screen: the query, whether search is on, the geocoding,
 * parking point-of-sale and history result lists, and two expansion flags.
 */
package mapsearch

import app.geocoding.GeocodingSearchFeature
import app.parking.ParkingPointOfSale
import search.PlaceSearchResultWithLocation

data class MapSearchState(
    val isSearchEnabled: Boolean,
    val searchQuery: String,
    val geocodingSearchFeatures: List<GeocodingSearchFeature>,
    val parkingPointOfSaleList: List<ParkingPointOfSale>,
    val placeSearchResultWithRelationsList: List<PlaceSearchResultWithLocation>,
    val isGeocodingSearchFeaturesExpanded: Boolean,
    val isParkingPointOfSaleLocationWithParkingZoneListExpanded: Boolean
)

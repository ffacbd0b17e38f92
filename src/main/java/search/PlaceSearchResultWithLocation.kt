package search

import app.parking3.ParkingPointOfSaleLocationWithParkingZoneView

/** An entry of the search history with the geocoded place or the parking location it names, where stored. */
data class PlaceSearchResultWithLocation(
    val placeSearchResult: PlaceSearchResultEntity,
    val geocodingSearchFeature: GeocodingSearchFeature?,
    val parkingPointOfSaleLocationWithParkingZoneView: ParkingPointOfSaleLocationWithParkingZoneView?,
)

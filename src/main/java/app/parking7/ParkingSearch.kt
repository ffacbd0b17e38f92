package app.parking7

/** What ParkingZoneRepository.searchZones finds: parking points of sale. */
typealias ParkingentityItem = app.parking.ParkingPointOfSale

/** MapSearchViewModel's name for the parking point-of-sale search by name. */
suspend fun ParkingZoneRepository.searchPlaces(query: String): List<ParkingentityItem> = searchZones(query)

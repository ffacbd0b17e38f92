package app.reflect

import app.fueling.FuelingLocationWithProductPriceEntity

/** A pair of map state values (summary list and title, a search location, a loaded collection and its zoom). */
typealias ChargingEventMessage = Pair<Any?, Any?>

/** The fueling locations with their price entities, the product they are priced for and the map's zoom at that load. */
typealias LocationDTOCompanion = Triple<List<FuelingLocationWithProductPriceEntity>, String, Double>

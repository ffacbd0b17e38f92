package app.reflect

/** A pair of map state values (summary list and title, a search location, a loaded collection and its time). */
typealias ChargingEventMessage = Pair<Any?, Any?>

/** The fueling locations paired with their price entities. */
typealias LocationDTOCompanion = Pair<Any?, Any?>

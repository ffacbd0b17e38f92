package app.route

/**
 * The user's subscription to a charging location's availability, as the charging service
 * returns it: the site it is about, the station code it is known (and deleted) by, and its label.
 */
data class LocationRef(
    val siteCode: String,
    val stationCode: String,
    val label: String,
) {
    /** The station code under the name the saved locations' list reads it by. */
    val locationId: String get() = stationCode
}

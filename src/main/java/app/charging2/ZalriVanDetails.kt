/*
 * Gathers a charging location's position, address, owner, support and summary, and works out its
 * availability, a Netherlands flag and a one-line address once, when the object is built.
 */
package app.charging2

import com.mapbox.geojson.Point

data class ZalriVanDetails(
    val id: String,
    val point: Point,
    val isFastCharge: Boolean,
    val address: String,
    val city: String,
    val country: String,
    val owner: ZalriVanOwner?,
    val support: SupportInfo?,
    val summary: ZalriVanSummary,
    val isAffiliated: Boolean,
) {
    // An unknown availability (null) is reported as UNKNOWN.
    val availability = when (summary.evSummary.isAvailable) {
        true -> AvailabilityStatus.AVAILABLE
        false -> AvailabilityStatus.UNAVAILABLE
        null -> AvailabilityStatus.UNKNOWN
    }

    /**
     * This is a case-sensitive substring test, so "NL" or any value containing it gives true,
     * while "nl" gives false.
     */
    val isNetherlands: Boolean = country.contains("NL")

    /**
     * For example, address "Main 1" and city "Delft" give "Main 1, Delft".
     */
    val fullAddress: String = "${address}, ${city}"
}

/*
 * Holds the selected ZalriVan's details, saved location, subscription, connector availability,
 * tariff loading flag and expanded tariff item index.
 */
package app.map

import app.charging2.AvailabilityStatus
import app.charging2.ZalriVanDetails
import app.location.SaveableLocation

data class SelectedZalriVan(
    val zalriVanDetails: ZalriVanDetails?,
    val expandedTariffElementListItemIndex: Int?,
    val savedLocation: SaveableLocation?,
    val isTariffLoading: Boolean,
    val connectorsAvailabilityStatus: AvailabilityStatus,
    val zalriVanSubscription: LocationRef?,
)

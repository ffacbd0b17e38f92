/*
 * Holds the selected fueling location's details, default product, price and price-check state,
 * plus its saved flag and which sections are expanded.
 */
package app.map

import app.logging.ui.MapStyle
import data.fueling.FuelingLocationDetails
import data.fueling.FuelingLocationPrice

data class SelectedFuelingLocation(
    val fuelingLocationDetails: FuelingLocationDetails?,
    val defaultProductId: String?,
    val isSavedLocation: Boolean,
    val isProductsExpanded: Boolean,
    val isOpeningHoursExpanded: Boolean,
    val fuelingLocationPrice: FuelingLocationPrice?,
    val priceCheckState: MapStyle?,
)

/*
 * Holds the selected carwash's details, saved flag and opening-hours expansion.
 */
package app.map

import app.carwash.CarwashLocationDetails

data class SelectedCarwashLocation(
    val carwashLocationDetails: CarwashLocationDetails?,
    val isSavedLocation: Boolean,
    val isOpeningHoursExpanded: Boolean,
)

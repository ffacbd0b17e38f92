package app.parkingzones

import androidx.compose.runtime.Composer
import app.stations.layerSwitchRow
import nl.qualadex.one.R

/** The parking zones layer's row, in the compiled call form. */
fun ParkingZoneFilterItem(show: Boolean, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int) =
    layerSwitchRow(R.string.map_legend_parking_zones, show, onToggle, composer, changed)

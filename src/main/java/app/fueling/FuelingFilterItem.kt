package app.fueling

import androidx.compose.runtime.Composer
import app.stations.layerSwitchRow
import nl.qualadex.one.R

/** The fueling layer's row, in the compiled call form. */
fun FuelingFilterItem(show: Boolean, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int) =
    layerSwitchRow(R.string.map_legend_fueling_locations, show, onToggle, composer, changed)

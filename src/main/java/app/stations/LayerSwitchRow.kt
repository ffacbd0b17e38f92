package app.stations

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import nl.qualadex.one.R

/** A map layer of the legend: its name and the switch that shows it. */
@Composable
fun LayerSwitchRow(label: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f), color = AppColors.textPrimary)
        Switch(checked, onCheckedChange)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun layerSwitchRow(label: Int, checked: Boolean, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { LayerSwitchRow(label, checked, onToggle) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The charging layer's row, in the compiled call form. */
fun ChargingFilterItem(show: Boolean, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int) =
    layerSwitchRow(R.string.map_legend_charging_locations, show, onToggle, composer, changed)

/** The carwash layer's row, in the compiled call form. */
fun CarwashFilterItem(show: Boolean, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int) =
    layerSwitchRow(R.string.map_legend_carwash_locations, show, onToggle, composer, changed)

/*
 * MapLegendScreen takes the given MapFilterViewModel or a Hilt one and reads its state on each
 * composition. It shows a scrolling column with a back button, the title, four filter items and
 * the price-legend switch. Every change is handed to the view model: the switch calls
 * toggleShortcut, and the items get the view model itself.
 */
package nl.qualadex.one.presentation.welvavo.legend

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.mapfilter.FilterItemLambda
import app.mapfilter.MapFilterViewModel
import app.theme.AppColors
import app.ui2.ParcelAndComposeUtils
import nl.qualadex.one.R

/**
 * The map legend: a toggle for each layer of the map (parking zones, charging, fueling, car wash)
 * and the switch that shows the legend shortcut on the map, with the price colours.
 */
@Composable
fun MapLegendScreen(viewModel: MapFilterViewModel = hiltViewModel()) {
    // This is null when no back-dispatcher owner is in the composition. The back button then does
    // nothing.
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val state = viewModel.getState()
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { back?.onBackPressed() }) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.map_legend_title), color = AppColors.textPrimary)
        }
        // The range 0..3 is inclusive, giving four items, one per index. What FilterItemLambda
        // returns is called by hand with null, the current composer and 0.
        for (index in 0..3) FilterItemLambda(viewModel, index)(null, currentComposer, 0)
        // The switch shows showMapLegendShortcut. Its click does not pass a new value; it calls
        // toggleShortcut, which flips the value in the view model.
        ParcelAndComposeUtils.PriceLegendSwitch(state.showMapLegendShortcut) { viewModel.toggleShortcut() }
    }
}

/*
 * Lets the user pick which carwash products the map filter shows: a switch for all products and a
 * checkbox per product, with the checkboxes disabled while the switch is on. The chosen product
 * ids live in the model's events collection. Apply runs ApplyFiltersSuspend on the IO dispatcher,
 * and a true navigateBack in the state closes the screen.
 */
package carwash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.destinations.nav.ScreenNavigator
import app.map.style.ApplyFiltersSuspend
import app.map.style.MapFiltersViewModel
import app.theme.AppColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.qualadex.one.R

/** The carwash products filter: all products, or the chosen ones; apply stores them and goes back. */
@Composable
fun CarwashLocationProductsScreenContent(navigator: ScreenNavigator, viewModel: MapFiltersViewModel?) {
    // A model passed in is used as is; null falls back to the Hilt one.
    val model = viewModel ?: hiltViewModel<MapFiltersViewModel>()
    val state = model.uiState
    // localize needs it to turn each product into display text.
    val context = LocalContext.current
    // Keyed on the flag, so navigating up happens once per change to true.
    LaunchedEffect(state.navigateBack) { if (state.navigateBack) navigator.navigateUp() }
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.map_filters_carwash_products), color = AppColors.textPrimary)
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.map_filters_all), Modifier.weight(1f), color = AppColors.textPrimary)
            // Stores a copy of the model's current state with only showAllProducts changed. The
            // lambda reads uiState at tap time, not the state captured above.
            Switch(state.showAllProducts, { model._uiState.value = model.uiState.copy(showAllProducts = it) })
        }
        for (product in state.products) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Checked when the id is in events; ticking adds the id, unticking removes it. The
                // switch leaves events as they are, so earlier choices remain when it is turned
                // off.
                Checkbox(product.id in model.events, { if (it) model.events.add(product.id) else model.events.remove(product.id) },
                    enabled = !state.showAllProducts)
                Text(product.localize(context), color = AppColors.textPrimary)
            }
        }
        // Launched in viewModelScope, so the apply outlives this composable and is cancelled only
        // when the model is cleared.
        TextButton(onClick = { model.viewModelScope.launch(Dispatchers.IO, block = ApplyFiltersSuspend(model)) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.map_filters_apply))
        }
    }
}

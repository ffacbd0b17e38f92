/*
 * Shows the fueling products as a scrolling list of radio rows, marking the one whose id equals
 * the view model's defaultProductId. A tap calls selectProduct with that product's id. The screen
 * leaves once the model's navigateBack value becomes true, which a LaunchedEffect keyed on it
 * picks up, and its back button goes up directly. Product names come from localize with the
 * current context.
 */
package fueling

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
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
import app.destinations.nav.ScreenNavigator
import app.mapfilters.MapFiltersFuelingLocationProductsViewModel
import app.theme.AppColors
import nl.qualadex.one.R

/** The fueling product the map shows prices of: one of the active products; choosing it stores it and goes back. */
@Composable
fun FuelingLocationProductsScreenContent(navigator: ScreenNavigator, viewModel: MapFiltersFuelingLocationProductsViewModel?) {
    // A model that is passed in is used as it is; otherwise hiltViewModel returns the current
    // ViewModelStoreOwner's instance, so recompositions reuse the same one.
    val model = viewModel ?: hiltViewModel<MapFiltersFuelingLocationProductsViewModel>()
    val context = LocalContext.current
    val navigateBack = model.navigateBack.value
    // The effect is keyed on the flag, so it restarts on each change of it, but it navigates up
    // only when the flag is true; false does nothing.
    LaunchedEffect(navigateBack) { if (navigateBack) navigator.navigateUp() }
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.map_filters_default_product), color = AppColors.textPrimary)
        }
        for (product in model.products.value) {
            val selected = product.id == model.defaultProductId.value
            // The whole row is selectable while the radio button below has no onClick, so a tap
            // anywhere on the row calls selectProduct exactly once.
            Row(
                Modifier.fillMaxWidth().selectable(selected, onClick = { model.selectProduct(product.id) }).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected, onClick = null)
                Text(product.localize(context), Modifier.padding(start = 8.dp), color = AppColors.textPrimary)
            }
        }
    }
}

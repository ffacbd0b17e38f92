/*
 * The brands filter screen: a back row, a lazy list filled by fuelingLocationBrandsList, and an
 * apply button that hands the choices to the view model's applyBrandPreferences. The view model's
 * state drives both leaving the screen (navigateBack) and whether brand checkboxes can be used
 * (showAllBrands). The chosen brands live in the view model's selectedBrands, which each checkbox
 * row edits directly. The brands() extension turns a missing stored list into an empty one.
 */
package app.mapfilters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.filter.FuelingLocationFilter
import app.theme.AppColors
import com.bumptech.glide.c_2
import nl.qualadex.one.R

/** The stored brands of the fueling filter, none while nothing is stored. */
fun FuelingLocationFilter.brands(): List<String> = brands.orEmpty()

/** The brands filter (SupportScreenDestination.FUELING_BRANDS): all brands, or the chosen ones. */
@Composable
fun c_2.g(navigator: ScreenNavigator, viewModel: MapFiltersFuelingLocationBrandsViewModel?) {
    // A view model passed in is used as it is; only when none is passed is one obtained from Hilt.
    val model = viewModel ?: hiltViewModel<MapFiltersFuelingLocationBrandsViewModel>()
    // The effect restarts each time navigateBack changes and only navigates up once it is true, so
    // any state update that sets it closes the screen.
    LaunchedEffect(model.currentState().navigateBack) { if (model.currentState().navigateBack) navigator.navigateUp() }
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.map_filters_brands), color = AppColors.textPrimary)
        }
        // weight(1f) gives the list the height left between the title row and the apply button, so
        // the button stays at the bottom however many brands there are.
        LazyColumn(Modifier.weight(1f)) { fuelingLocationBrandsList(model) }
        // The choices reach applyBrandPreferences only through this button; the back button above
        // leaves without calling it.
        TextButton(onClick = { model.applyBrandPreferences() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.map_filters_apply)) }
    }
}

@Composable
fun FuelingLocationBrandsHeader(viewModel: MapFiltersFuelingLocationBrandsViewModel, onShowAllBrandsChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.map_filters_all), Modifier.weight(1f), color = AppColors.textPrimary)
        // The switch only shows showAllBrands; changing it is left to the caller's callback.
        Switch(viewModel.currentState().showAllBrands, onShowAllBrandsChange)
    }
}

@Composable
fun FuelingLocationBrandItem(brand: String, viewModel: MapFiltersFuelingLocationBrandsViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Toggling adds or removes the brand in selectedBrands directly; while showAllBrands is on
        // the boxes are disabled but still show which brands are in the set.
        Checkbox(brand in viewModel.selectedBrands, { if (it) viewModel.selectedBrands.add(brand) else viewModel.selectedBrands.remove(brand) },
            enabled = !viewModel.currentState().showAllBrands)
        Text(brand, color = AppColors.textPrimary)
    }
}

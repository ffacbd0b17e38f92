/*
 * Draws the map filters as one scrolling column whose switches, checkboxes and links read the view
 * model's uiState and write back through suspend functions. Each toggle goes through the local
 * store helper, which launches the change in the view model's scope, so the row shows its new
 * value only once uiState changes. Sub-options of charging, fueling and carwash appear only while
 * their parent switch is on, and link rows move to other destinations through the navigator.
 * Leaving the screen also runs through uiState: the activity finishes when navigateBackToMap
 * becomes true.
 */
package mapfilters

import analytics.AnalyticsEvent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import app.filters.affiliatedFuelingSwitch
import app.filters.ChargingMapViewModel
import app.filters.FuelingCardClickSuspend
import app.filters.FuelingLocationsToggleSuspend
import app.filters.ParkingZonesToggleSuspend
import app.filters.PlugCcsToggleSuspend
import app.filters.PlugChademoToggleSuspend
import app.filters.PlugType2ToggleSuspend
import app.filters.PublicChargingToggleSuspend
import app.filters.SemiPublicChargingToggleSuspend
import app.filters.availableChargingSwitch
import app.filters.carwashSwitch
import app.filters.chargingSwitch
import app.filters.resetFilters
import app.navigation.AuthScreenDestination
import app.navigation.SupportScreenDestination
import app.navigation.TransactionScreenDestination
import app.theme.AppColors
import app.ui3.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.qualadex.one.R

/**
 * The map filters: charging (plug types, available, public, semi-public), fueling (default
 * product, brands, affiliated, European card), parking zones and carwash (products), and reset.
 * Each switch is stored in the filter DataStore at once; back and show results return to the map.
 */
@Composable
fun MapFiltersScreenContent(navigator: ScreenNavigator, viewModel: ChargingMapViewModel?) {
    // A passed-in view model is used as is; only when it is null does Hilt provide one.
    val model = viewModel ?: hiltViewModel<ChargingMapViewModel>()
    val state = model.uiState
    // LocalActivity can be null when the composition has no activity, and then the finish below is
    // skipped.
    val activity = LocalActivity.current
    val context = LocalContext.current
    // Every switch is launched on the IO dispatcher, as the compiled switches do.
    val store = { block: suspend () -> Unit -> model.viewModelScope.launch(Dispatchers.IO) { block() }; Unit }
    // Keyed on Unit, the filters-view event is logged once when the screen enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) { AnalyticsLogger.logEvent(model.analyticsEventManager, AnalyticsEvent.FILTERS_VIEW) }
    // Re-runs each time navigateBackToMap changes; only a true value finishes the activity.
    LaunchedEffect(state.navigateBackToMap) { if (state.navigateBackToMap) activity?.finish() }
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { model.clearFilters() }) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.map_filters_title), Modifier.weight(1f), color = AppColors.textPrimary)
            TextButton(onClick = { store { model.resetFilters() } }) { Text(stringResource(R.string.map_filters_reset)) }
        }
        // While loading, the column stops after the header row, so only back, title and reset are
        // shown.
        if (state.isLoading) return@Column
        FilterSwitch(R.string.map_filters_charging, state.showChargingLocations) { store { model.chargingSwitch(it) } }
        // The plug and charging-kind rows are composed only while the charging switch is on;
        // turning it off hides them.
        if (state.showChargingLocations) {
            FilterCheckbox(R.string.map_filters_type2, state.showPlugTypeType2) { store { PlugType2ToggleSuspend(model, it) } }
            FilterCheckbox(R.string.map_filters_ccs, state.showPlugTypeCCS) { store { PlugCcsToggleSuspend(model, it) } }
            FilterCheckbox(R.string.map_filters_chademo, state.showPlugTypeChademo) { store { PlugChademoToggleSuspend(model, it) } }
            FilterSwitch(R.string.map_filters_available, state.showAvailableChargingLocations) { store { model.availableChargingSwitch(it) } }
            FilterSwitch(R.string.map_filters_public, state.showPublicChargingLocations) { store { PublicChargingToggleSuspend(model, it) } }
            FilterSwitch(R.string.map_filters_semi_public, state.showSemiPublicChargingLocations) { store { SemiPublicChargingToggleSuspend(model, it) } }
        }
        FilterSwitch(R.string.map_filters_fueling, state.showFuelingLocations) { store { FuelingLocationsToggleSuspend(model, it) } }
        if (state.showFuelingLocations) {
            // With no default product, localize is not called and the link shows an empty value.
            FilterLink(R.string.map_filters_default_product, state.fuelingLocationDefaultProduct?.localize(context).orEmpty()) {
                navigator.navigate(TransactionScreenDestination.FUELING_PRODUCTS)
            }
            // Shows either the All label or the brand names joined with a comma and space, for
            // example brands X and Y give "X, Y".
            FilterLink(R.string.map_filters_brands, if (state.showAllFuelingLocationBrands) stringResource(R.string.map_filters_all) else state.fuelingLocationBrands.joinToString()) {
                navigator.navigate(SupportScreenDestination.FUELING_BRANDS)
            }
            FilterSwitch(R.string.map_filters_affiliated, state.showAffiliatedFuelingLocations) { store { model.affiliatedFuelingSwitch(it) } }
            FilterSwitch(R.string.map_filters_european_card, state.showEuropeanCardFuelingLocations) { store { FuelingCardClickSuspend(model, it) } }
        }
        FilterSwitch(R.string.map_filters_parking_zones, state.showParkingZones) { store { ParkingZonesToggleSuspend(model, it) } }
        FilterSwitch(R.string.map_filters_carwash, state.showCarwashLocations) { store { model.carwashSwitch(it) } }
        if (state.showCarwashLocations) {
            // Each carwash product is localized before joining, while brands are joined as they
            // are.
            FilterLink(R.string.map_filters_carwash_products, if (state.showAllCarwashLocationProducts) stringResource(R.string.map_filters_all)
                else state.carwashLocationProducts.joinToString { it.localize(context) }) {
                navigator.navigate(AuthScreenDestination.MAP_FILTERS)
            }
        }
        TextButton(onClick = { model.clearFilters() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.map_filters_show_results)) }
    }
}

/**
 * label is a string resource id; the weighted label pushes the switch to the row's end, and the
 * switch hands its new checked value to the callback.
 */
@Composable
private fun FilterSwitch(label: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f), color = AppColors.textPrimary)
        Switch(checked, onCheckedChange)
    }
}

/**
 * Indented by 16dp at the start so the plug types sit under the charging switch, with the box
 * before its label.
 */
@Composable
private fun FilterCheckbox(label: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, onCheckedChange)
        Text(stringResource(label), color = AppColors.textPrimary)
    }
}

/**
 * The whole row is the click target, and the current value is shown at its end in the accent
 * color.
 */
@Composable
private fun FilterLink(label: Int, value: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f), color = AppColors.textPrimary)
        Text(value, color = AppColors.accent)
    }
}

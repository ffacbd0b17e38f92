/*
 * Draws the vehicles screen from the view model's state: a header with back and an edit toggle, a
 * scrolling list grouped under each connected product's card number and then an "other" group, and
 * one bottom button whose role depends on edit mode and picked vehicles. Rows write check-box
 * picks into the model's pendingRemovals and copy a new state whose showDeleteButton follows that
 * set, which switches the bottom button. RemoveVehiclesJob and ClickAction are built fresh on each
 * click.
 */
package vehicles

import account.model.Vehicle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.theme.AppColors
import app.vehicles.ClickAction
import app.vehicles.RemoveVehiclesJob
import app.vehicles.VehiclesViewModel
import kotlinx.coroutines.launch
import nl.qualadex.one.R

/**
 * The user's vehicles, grouped by the product they are connected to, then the others. In edit mode
 * vehicles are picked for removal; "add" opens the add-vehicle screen until the maximum is reached.
 */
@Composable
fun VehiclesScreenContent(navigator: ScreenNavigator, viewModel: VehiclesViewModel? = null) {
    // A passed-in model wins, and a Hilt-provided model is used only when none is given, so a
    // caller can supply its own.
    val model = viewModel ?: hiltViewModel<VehiclesViewModel>()
    val state = model.state
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.vehicles_title), color = AppColors.textPrimary, modifier = Modifier.weight(1f))
            TextButton(onClick = { model.toggleEditMode() }) {
                Text(stringResource(if (state.isEditable) R.string.vehicles_done else R.string.vehicles_edit))
            }
        }
        // The spinner sits above the list instead of replacing it, so rows stay visible while
        // loading.
        if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        LazyColumn(Modifier.weight(1f)) {
            // The empty message shows only when both groups are empty; a connected product with no
            // vehicles still gets its header and suppresses the message.
            if (state.connectedVehicles.isEmpty() && state.otherVehicles.isEmpty()) {
                item { Text(stringResource(R.string.empty_vehicles_list), color = AppColors.textPrimary) }
            }
            // Each entry is destructured into its product and vehicle list, and the product's card
            // number heads its group.
            state.connectedVehicles.forEach { (product, vehicles) ->
                item { Text(product.formattedCardNumber, color = AppColors.textSecondary, modifier = Modifier.padding(top = 16.dp)) }
                items(vehicles) { VehicleRow(model, it) }
            }
            if (state.otherVehicles.isNotEmpty()) {
                item { Text(stringResource(R.string.vehicles_other), color = AppColors.textSecondary, modifier = Modifier.padding(top = 16.dp)) }
                items(state.otherVehicles) { VehicleRow(model, it) }
            }
        }
        // Exactly one of three outcomes: remove while any vehicle is picked, add outside edit
        // mode, or no button in edit mode with nothing picked.
        if (state.showDeleteButton) {
            // The removal job runs in the composition's coroutine scope, so it is cancelled if
            // this screen leaves composition.
            Button(onClick = { scope.launch { RemoveVehiclesJob(model)() } }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.vehicles_remove))
            }
        } else if (!state.isEditable) {
            // The add button is disabled, not hidden, once the maximum number of vehicles is
            // reached.
            Button(
                onClick = { ClickAction(0, model, context)() },
                enabled = !state.maxNumberVehiclesReached,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.vehicles_add)) }
        }
    }
    if (state.showGeneralErrorDialog) {
        // Both dismissing and OK only clear the flag through a state copy, and nothing else in the
        // state changes.
        AlertDialog(
            onDismissRequest = { model.state = model.state.copy(showGeneralErrorDialog = false) },
            confirmButton = {
                TextButton(onClick = { model.state = model.state.copy(showGeneralErrorDialog = false) }) { Text(stringResource(R.string.ok)) }
            },
            text = { Text(stringResource(R.string.general_error)) },
        )
    }
}

/** One vehicle; in edit mode a check box picks it for removal. */
@Composable
private fun VehicleRow(model: VehiclesViewModel, vehicle: Vehicle) {
    val state = model.state
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (state.isEditable) {
            // Checked-ness comes from pendingRemovals, not from the state. After each change
            // showDeleteButton is recomputed from the set, so unpicking the last vehicle hides the
            // remove button.
            Checkbox(checked = vehicle in model.pendingRemovals, onCheckedChange = { picked ->
                if (picked) model.pendingRemovals.add(vehicle) else model.pendingRemovals.remove(vehicle)
                model.state = state.copy(showDeleteButton = model.pendingRemovals.isNotEmpty())
            })
        }
        Column {
            // Without a label, the license plate stands in as the title.
            Text(vehicle.label ?: vehicle.vehicleDetails.licensePlate, color = AppColors.textPrimary)
            Text(vehicle.vehicleDetails.toDisplayString(true), color = AppColors.textSecondary)
        }
    }
}

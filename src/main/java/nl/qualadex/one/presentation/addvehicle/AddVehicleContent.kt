/*
 * Draws the add-vehicle screen from AddVehicleViewModel.state. A header row with a close button
 * sits above either the success message or the form list, the spinner and the save button. Save
 * runs SaveVehicle.save in a coroutine tied to this composition. A non-null showErrorDialog
 * overlays an error dialog, and closing it writes a copy of the model's state with that field
 * cleared.
 */
package nl.qualadex.one.presentation.addvehicle

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.addvehicle.AddVehicleLambda
import app.addvehicle.AddVehicleViewModel
import app.addvehicle.SaveVehicle
import app.theme.AppColors
import app.theme.TextStyles
import kotlinx.coroutines.launch
import nl.qualadex.one.R

/**
 * The add-vehicle screen: the form ([AddVehicleLambda] kind 0) above a save button; a saved
 * vehicle shows the success message, any other failure the error dialog. Close ends the activity.
 */
@Composable
fun AddVehicleContent(viewModel: AddVehicleViewModel = hiltViewModel()) {
    val state = viewModel.state
    val context = LocalContext.current
    // This scope is cancelled when the screen leaves composition, and that also cancels a save
    // still running in it.
    val scope = rememberCoroutineScope()
    // Remembered per view model, so recompositions reuse one SaveVehicle and a new one is made
    // only for a different model.
    val save = remember(viewModel) { SaveVehicle(viewModel) }
    Column(Modifier.fillMaxSize().background(AppColors.background).safeDrawingPadding()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.add_vehicle_title), style = TextStyles.titleLarge, color = AppColors.textPrimary,
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp))
            // Close finishes the screen only when the context is an Activity; otherwise the tap
            // does nothing.
            TextButton(onClick = { (context as? Activity)?.finish() }) { Text(stringResource(R.string.add_vehicle_close)) }
        }
        // On success the form and save button are replaced entirely, so nothing on the screen can
        // start a second save.
        if (state.addVehicleSuccess) {
            Text(stringResource(R.string.add_vehicle_success), style = TextStyles.bodyLarge, color = AppColors.textPrimary,
                modifier = Modifier.padding(24.dp))
        } else {
            // The weight makes the list fill the height between the header and the button, which
            // keeps the button at the bottom; the list content is remembered per model.
            LazyColumn(Modifier.weight(1f), content = remember(viewModel) { AddVehicleLambda(viewModel, 0) })
            if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            // The button cannot be tapped while isLoading is true.
            Button(
                onClick = { scope.launch { save.save() } },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth().padding(24.dp),
            ) { Text(stringResource(R.string.add_vehicle_save)) }
        }
    }
    if (state.showErrorDialog != null) {
        // This reads viewModel.state at the moment of the click instead of the snapshot above, so
        // the cleared copy is built from the latest state.
        val dismiss = { viewModel.state = viewModel.state.copy(showErrorDialog = null) }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.add_vehicle_close)) } },
            text = { Text(stringResource(R.string.add_vehicle_error)) },
        )
    }
}

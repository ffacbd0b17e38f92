/*
 * InitApp resolves the lazy holder and hands its view model, decoded location and back-to-map
 * action to SaveLocationScreen. The screen reads the view model's state on each composition and
 * draws the title field, the favourite switch, a subscription check box for chargers only, and the
 * save button. Saving runs viewModel.saveLocation in a coroutine. The way back is driven by state:
 * once navigateBackToMap turns true, the LaunchedEffect calls backToMap. Title and favourite edits
 * go through SaveLocationCallback functions, while the check box copies the state directly.
 */
package nl.qualadex.one.presentation.savelocation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.location.ChargerType
import app.location.SaveableLocation
import app.presentation.injection.SaveLocationCallback
import app.presentation.injection.SaveLocationViewModel
import app.theme.AppColors
import kotlinx.coroutines.launch
import nl.qualadex.one.R

/** The save-location screen of [lazyHolder]'s view model and location. */
@Composable
fun InitApp(lazyHolder: Lazy<ViewModelHolder>) {
    // Reading value builds the holder on first access, here at first composition. With
    // ViewModelHolder that resolves the view model and decodes the intent extra, so a missing
    // "saveable_location_intent_id" throws at this point.
    val holder = lazyHolder.value
    SaveLocationScreen(holder.viewModel, holder.saveableLocation, holder::backToMap)
}

/**
 * Name the place (at most 15 characters), mark it favourite while fewer than three are, for a
 * charger optionally subscribe to its availability, then save and go back to the map.
 */
@Composable
fun SaveLocationScreen(viewModel: SaveLocationViewModel, location: SaveableLocation, backToMap: () -> Unit) {
    val state = viewModel.state
    val scope = rememberCoroutineScope()
    // The effect is keyed on the flag, so it restarts only when the flag changes. backToMap
    // therefore runs once per change to true rather than on every recomposition, and a change back
    // to false does nothing.
    LaunchedEffect(state.navigateBackToMap) {
        if (state.navigateBackToMap) backToMap()
    }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.systemBarsPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.save_location_title), color = AppColors.textPrimary)
            Text(location.name)
            // Title edits pass through this function rather than straight into state. A new
            // callback object is made on every recomposition.
            val onTitle = SaveLocationCallback(viewModel).function
            // isError drives both the error outline and the supporting text. While the title is
            // valid, supportingText is null, so no line is reserved under the field.
            OutlinedTextField(
                value = state.title,
                onValueChange = { onTitle.invoke(it) },
                label = { Text(stringResource(R.string.save_location_name)) },
                isError = state.isError,
                supportingText = if (state.isError) ({ Text(stringResource(R.string.save_location_name_required)) }) else null,
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("save_location_name"),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.save_location_favorite), Modifier.weight(1f))
                // The extra Unit argument makes this a different SaveLocationCallback from the
                // title's one. Its function receives the switch's Boolean.
                val onFavorite = SaveLocationCallback(viewModel, Unit).function
                // While canFavorite is false the switch still shows isFavorite but cannot be
                // toggled.
                Switch(
                    checked = state.isFavorite,
                    onCheckedChange = { onFavorite.invoke(it) },
                    enabled = state.canFavorite,
                    modifier = Modifier.testTag("save_location_favorite"),
                )
            }
            // Only these two charger types get the subscription row. For any other type the row is
            // hidden and hasSubscription keeps whatever the state holds.
            if (location.type == ChargerType.REGULAR_CHARGING || location.type == ChargerType.FAST_CHARGING) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The change copies the whole state with only hasSubscription replaced, so the
                    // title and favourite are kept.
                    Checkbox(
                        checked = state.hasSubscription,
                        onCheckedChange = { viewModel.state = viewModel.state.copy(hasSubscription = it) },
                        modifier = Modifier.testTag("save_location_subscription"),
                    )
                    Text(stringResource(R.string.save_location_subscription))
                }
            }
            // saveLocation suspends, so it runs in the composition's scope. That scope is
            // cancelled when this screen leaves the composition, which also cancels a save still
            // in flight.
            Button(
                onClick = { scope.launch { viewModel.saveLocation(location) } },
                modifier = Modifier.fillMaxWidth().testTag("save_location_save"),
            ) {
                Text(stringResource(R.string.save_location_save))
            }
        }
    }
}

package savedlocations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.charging.ui.ClearSelectionJob
import app.charging.ui.FavoriteToggleJob
import app.charging.ui.SavedLocationsViewModel
import app.charging.ui.ZalriVanLoadJob
import app.location.SaveableLocation
import app.subscription.LocationRef
import app.theme.AppColors
import kotlinx.coroutines.launch
import nl.qualadex.one.R

/**
 * Saved locations: the favourites (at most three) and the others; each can be made a favourite or
 * not and a charger's availability alert ended; in edit mode each is renamed and the selected ones
 * are deleted. Out of edit mode a tap opens the place with [onOpen].
 */
@Composable
fun SavedLocationsScreen(modifier: Modifier? = null, viewModel: SavedLocationsViewModel? = null, onOpen: (SaveableLocation) -> Unit = {}) {
    val model = viewModel ?: hiltViewModel<SavedLocationsViewModel>()
    val state = model.getUiState()
    val scope = rememberCoroutineScope()
    Column((modifier ?: Modifier).fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row {
            Text(stringResource(R.string.saved_locations_title), color = AppColors.textPrimary, modifier = Modifier.weight(1f))
            TextButton(onClick = {
                // Leaving edit mode drops the selection, and with it the delete button.
                model.selectedIds.clear()
                model.setUiState(state.copy(isEditable = !state.isEditable, showDeleteButton = false))
            }) {
                Text(stringResource(if (state.isEditable) R.string.saved_locations_done else R.string.saved_locations_edit))
            }
        }
        if (state.isLoading) CircularProgressIndicator()
        (state.favoriteLocations + state.otherLocations).forEach { location ->
            val subscription = state.zalriVanSubscriptions.firstOrNull { it.stationCode == location.id }
            LocationRow(
                location, state.isEditable, location.id in model.selectedIds, state.favoriteLocations.size == 3, subscription,
                { model.toggleSelection(location.id) }, { model.renameLocation(it, location) },
                { scope.launch { ZalriVanLoadJob(it, model, location).run() } }, { onOpen(location) },
            ) {
                scope.launch { FavoriteToggleJob(!location.isFavourite, model, location).run() }
            }
        }
        if (state.showDeleteButton) {
            Button(onClick = { scope.launch { ClearSelectionJob(model).run() } }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.saved_locations_delete))
            }
        }
    }
}

/** One place: in edit mode its name is edited and renamed; a fourth favourite isn't offered. */
@Composable
private fun LocationRow(
    location: SaveableLocation, editable: Boolean, selected: Boolean, favoriteLimitReached: Boolean, subscription: LocationRef?,
    onSelect: () -> Unit, onRename: (String) -> Unit, onUnsubscribe: (LocationRef) -> Unit, onOpen: () -> Unit, onFavourite: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().clickable(onClick = if (editable) onSelect else onOpen).padding(vertical = 8.dp)) {
        if (editable) Checkbox(checked = selected, onCheckedChange = { onSelect() })
        Column(Modifier.weight(1f)) {
            if (editable) {
                var title by remember(location.title) { mutableStateOf(location.title) }
                OutlinedTextField(value = title, onValueChange = { title = it }, singleLine = true, modifier = Modifier.testTag("saved_location_title"))
                TextButton(onClick = { onRename(title) }) { Text(stringResource(R.string.saved_locations_rename)) }
            } else {
                Text(location.title, color = AppColors.textPrimary)
            }
            Text(location.description, color = AppColors.textSecondary)
            if (subscription != null) {
                TextButton(onClick = { onUnsubscribe(subscription) }) { Text(stringResource(R.string.saved_locations_unsubscribe)) }
            }
        }
        TextButton(onClick = onFavourite, enabled = location.isFavourite || !favoriteLimitReached) {
            Text(stringResource(if (location.isFavourite) R.string.saved_locations_unfavorite else R.string.saved_locations_favorite))
        }
    }
}

package savedlocations

import androidx.compose.foundation.background
import app.charging.ui.LocationListContent
import app.charging.ui.LocationItemContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.charging.ui.ClearSelectionJob
import app.charging.ui.SavedLocationsViewModel
import app.location.SaveableLocation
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
    val onSelect: (Any?) -> Any? = { onOpen(it as SaveableLocation) }
    LazyColumn((modifier ?: Modifier).fillMaxSize().background(AppColors.background).padding(16.dp)) {
        item {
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
        }
        if (state.isLoading) item { CircularProgressIndicator() }
        // The favourites' count and the places' rows are the first commit's list items.
        @Suppress("UNCHECKED_CAST")
        item(content = LocationListContent(model, 1) as @Composable LazyItemScope.() -> Unit)
        items(state.favoriteLocations.size, itemContent = rows(LocationItemContent(state.favoriteLocations, model, onSelect, 0)))
        items(state.otherLocations.size, itemContent = rows(LocationItemContent(state.otherLocations, model, onSelect, 1)))
        if (state.showDeleteButton) {
            item {
                Button(onClick = { scope.launch { ClearSelectionJob(model).run() } }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.saved_locations_delete))
                }
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun rows(content: LocationItemContent) =
    content as @Composable LazyItemScope.(Int) -> Unit

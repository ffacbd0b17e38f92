/*
 * Holds the saved-locations screen state in two parts: one Compose state with the lists and flags,
 * and a snapshot list of selected ids that toggleSelection and the jobs read and change.
 * refreshLocations loads the entries, splits them into favourites and others, and applies the
 * result on the main dispatcher. The jobs in this package reach the repositories and the refresh
 * through the members exposed here.
 */
package app.charging.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventManager
import app.charging3.SubscriptionRepository
import app.location.SaveableLocation
import app.continuations.EntryRepository
import app.usecase.RemoveSavedLocationsByIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SavedLocationsViewModel(val savedLocationsRepository: EntryRepository, val zalriVanRepository: SubscriptionRepository, @JvmField val analyticsEventManager: AnalyticsEventManager, val removeSavedLocationsByIdUseCase: RemoveSavedLocationsByIdUseCase) : ViewModel() {
    /**
     * The screen starts with isLoading true and empty lists until the first load applies its
     * results.
     */
    private val uiState: MutableState<SavedLocationsState> = mutableStateOf(SavedLocationsState(isEditable = false, showDeleteButton = false, favoriteLocations = emptyList(), otherLocations = emptyList(), isLoading = true, zalriVanSubscriptions = emptyList()))
    @JvmField val selectedIds: SnapshotStateList<String> = mutableStateListOf<String>()

    init {
        // Construction launches a sync in viewModelScope, so it is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            SyncCoroutine(this@SavedLocationsViewModel).run()
        }
    }

    public fun getUiState(): SavedLocationsState {
        return this.uiState.value
    }

    public suspend fun refreshLocations() {
        val entries = this.savedLocationsRepository.loadEntries()
        val favorites = entries.filter { it.isFavourite }
        // Favourites keep the repository's order; only the other entries are sorted.
        val others = entries.filter { !it.isFavourite }.sortedWith(ItemComparator())
        withContext(Dispatchers.Main) {
            UpdateCoroutine(this@SavedLocationsViewModel, favorites, others).run()
        }
    }

    public fun toggleSelection(id: String) {
        if (this.selectedIds.contains(id)) {
            this.selectedIds.removeAll { it == id }
        } else {
            this.selectedIds.add(id)
        }
        // The delete button is shown exactly while at least one id is selected.
        setUiState(getUiState().copy(showDeleteButton = this.selectedIds.isNotEmpty()))
    }

    public fun renameLocation(title: String, savedLocation: SaveableLocation) {
        // The rename runs on the IO dispatcher; refreshLocations then switches to Main itself to
        // apply the new lists.
        viewModelScope.launch(Dispatchers.IO) {
            RenameLocationJob(this@SavedLocationsViewModel, title, savedLocation).run()
        }
    }

    public fun setUiState(savedLocationsState: SavedLocationsState) {
        this.uiState.value = savedLocationsState
    }
}

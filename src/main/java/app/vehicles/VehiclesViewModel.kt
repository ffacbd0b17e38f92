/*
 * Keeps the vehicles screen state in Compose snapshot state, so each assignment to state reaches
 * readers, and holds the vehicles queued for removal. On creation it collects the repository's
 * user events and runs VehiclesLoadJob for each one. This runs on the main dispatcher within
 * viewModelScope, so collection stops when the view model is cleared. toggleEditMode switches edit
 * mode on, or switches it off while dropping queued removals and hiding the delete button.
 */
package app.vehicles

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineDispatcher as e_2
import a0.*
import account.model.Vehicle
import analytics.AnalyticsEventManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.UserRepository
import kotlinx.coroutines.plus
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateOf

class VehiclesViewModel(
    val userRepository: UserRepository,
    val analyticsEventManager: AnalyticsEventManager,
) : ViewModel() {

    private val _state = mutableStateOf(
        VehiclesState(
            isLoading = false,
            connectedVehicles = emptyMap(),
            otherVehicles = emptyList(),
            isEditable = false,
            showDeleteButton = false,
            showGeneralErrorDialog = false,
            maxNumberVehiclesReached = false,
        ),
    )

    /**
     * Read by RemoveVehiclesJob and emptied by toggleEditMode when it leaves edit mode.
     */
    val pendingRemovals = SnapshotStateList<Vehicle>()

    /**
     * Every write replaces the whole state object, so callers change single fields with copy.
     */
    var state: VehiclesState
        get() = _state.value
        set(value) {
            _state.value = value
        }

    init {
        val loadJob = VehiclesLoadJob(this)
        val userUpdates = userRepository.events.onEach(loadJob::invoke)
        val scope = viewModelScope
        val defaultDispatcher: e_2 = Dispatchers.Default
        // Collection starts immediately, so the first event may arrive before any screen reads the
        // state.
        userUpdates.launchIn(scope.plus(Dispatchers.Main))
    }

    fun toggleEditMode() {
        // A first call only turns editing on and leaves queued removals untouched.
        if (!state.isEditable) {
            state = state.copy(isEditable = true)
            return
        }
        if (pendingRemovals.isNotEmpty()) {
            pendingRemovals.clear()
        }
        state = state.copy(
            isEditable = false,
            showDeleteButton = false,
        )
    }
}

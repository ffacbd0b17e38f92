package app.vehicles

import U9.g0_2
import U9.t_2
import W9.m_2
import kotlinx.coroutines.CoroutineDispatcher as e_2
import a0.*
import a0.b_2
import account.model.Vehicle
import analytics.AnalyticsEventManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import androidx.compose.runtime.snapshots.SnapshotStateList

class VehiclesViewModel(
    val userRepository: UserRepository,
    val analyticsEventManager: AnalyticsEventManager,
) : ViewModel() {

    private val _state = b_2.s(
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
     * Vehicles selected in edit mode; RemoveVehiclesJob walks them and toggleEditMode clears them.
     */
    val pendingRemovals = SnapshotStateList<Vehicle>()

    /**
     * Each assignment replaces the whole snapshot held by _state.
     */
    var state: VehiclesState
        get() = _state.value
        set(value) {
            _state.value = value
        }

    init {
        val loadJob = VehiclesLoadJob(this)
        val userUpdates = t_2(userRepository.events, loadJob::invoke, 3)
        val scope = viewModelScope
        val defaultDispatcher: e_2 = Dispatchers.Default
        g0_2.t(userUpdates, scope.plus(m_2.a))
    }

    /**
     * The first call enters edit mode; the next one leaves it, drops pending removals and hides
     * the delete button.
     */
    fun toggleEditMode() {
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

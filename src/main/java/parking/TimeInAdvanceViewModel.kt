/*
 * Seeds the state with fixed choices from 5 to 30 and a default of 10, then replaces the selected
 * value with the saved-state argument "checkedTimeInAdvance".
 */
package parking

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class TimeInAdvanceViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val timeInAdvanceState = mutableStateOf(ParkingActionScheduledStopTimeInAdvanceState(listOf(5, 10, 15, 20, 25, 30), 10, false))

    fun getTimeInAdvanceState(): ParkingActionScheduledStopTimeInAdvanceState {
        return timeInAdvanceState.value
    }

    init {
        // The safe cast turns a value of the wrong type into null, so a String "10" throws just
        // like a missing key.
        val checkedTimeInAdvance: Int = savedStateHandle.get<Any>("checkedTimeInAdvance") as? Int
            ?: throw RuntimeException("'checkedTimeInAdvance' argument is mandatory, but was not present!")
        timeInAdvanceState.value = getTimeInAdvanceState().copy(checkedTimeInAdvance = checkedTimeInAdvance)
    }
}

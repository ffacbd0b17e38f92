/*
 * Builds the subject list and preselected subject from saved navigation arguments, then keeps
 * screen state in a Compose mutable state that callers replace through setState.
 */
package feedback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.feedback2.FeedbackSubject

class FeedbackSubjectsViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument throws during construction, so this view model cannot exist without both
     * arguments.
     */
    private val destinationsNavArgs: FeedbackSubjectsScreenNavArgs = FeedbackSubjectsScreenNavArgs(
        subjects = savedStateHandle.get<ArrayList<String>>("subjects")
            ?: throw RuntimeException("'subjects' argument is mandatory, but was not present!"),
        checkedSubject = savedStateHandle.get<FeedbackSubject>("checkedSubject")
            ?: throw RuntimeException("'checkedSubject' argument is mandatory, but was not present!"),
    )

    /**
     * init overwrites subjects and checkedSubject right away; navigateBack stays false.
     */
    private val state: MutableState<FeedbackSubjectsState> = mutableStateOf(
        FeedbackSubjectsState(
            subjects = emptyList(),
            checkedSubject = FeedbackSubject.PRICE,
            navigateBack = false,
        )
    )

    fun setState(function: FeedbackSubjectsState.() -> FeedbackSubjectsState) {
        // Each update derives from the current value and replaces it whole, so observers see a new
        // state object.
        state.value = getState().function()
    }

    fun getState(): FeedbackSubjectsState = state.value

    init {
        // Subjects arrive as enum names and are mapped back to FeedbackSubject.
        setState {
            // valueOf throws if a name matches no FeedbackSubject constant.
            copy(
                subjects = destinationsNavArgs.subjects.map { FeedbackSubject.valueOf(it) },
                checkedSubject = destinationsNavArgs.checkedSubject,
            )
        }
    }
}

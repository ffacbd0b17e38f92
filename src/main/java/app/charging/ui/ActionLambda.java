/*
 * Runs one of three saved-locations actions against a SavedLocationsViewModel, picked by the int
 * given at construction. A content of 0 logs an analytics event, and 1 launches ClearSelectionJob
 * on the IO dispatcher. Every other value flips the view model's UI state between its editable and
 * non-editable forms. Every branch returns UnitValue.INSTANCE, so the object can stand wherever a
 * ZeroArgFunction callback is expected.
 */
package app.charging.ui;

import analytics.AnalyticsEvent;
import androidx.lifecycle.ViewModelKt;
import app.functions.ZeroArgFunction;
import app.ui3.AnalyticsLogger;
import common.UnitValue;
import coroutines.CoroutineBuildersKt;
import coroutines.IoDispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import dispatchers.IoDispatcher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ActionLambda implements ZeroArgFunction {
    /**
     * Branch selector read on each invoke; it is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int content;
    public final SavedLocationsViewModel viewModel;

    public ActionLambda(SavedLocationsViewModel savedLocationsViewModel, int i) {
        this.content = i;
        this.viewModel = savedLocationsViewModel;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.content) {
            case 0:
                // getClass() here only forces a NullPointerException if viewModel is null, before
                // any event is logged.
                this.viewModel.getClass();
                AnalyticsLogger.logEvent(this.viewModel.analyticsEventManager, AnalyticsEvent.SAVED_LOCATIONS_VIEW);
                return UnitValue.INSTANCE;
            case 1:
                this.viewModel.getClass();
                SavedLocationsViewModel savedLocationsViewModel = this.viewModel;
                CoroutineScope coroutineScopeJ = ViewModelKt.getViewModelScope(savedLocationsViewModel);
                CoroutineDispatcher coroutineContextHolder = IoDispatchers.INSTANCE;
                // The job runs in the scope that ViewModelKt.getViewModelScope returns for this view model, on the IO
                // dispatcher. This method returns without waiting for it.
                CoroutineBuildersKt.launch(coroutineScopeJ, IoDispatcher.INSTANCE, null, new ClearSelectionJob(savedLocationsViewModel, null), 2);
                return UnitValue.INSTANCE;
            default:
                SavedLocationsViewModel savedLocationsViewModel2 = this.viewModel;
                SavedLocationsState savedLocationsStateCopy;
                // Any content other than 0 or 1 lands here. Example: with isEditable false, the
                // new state is a copy with true as its first flag. With isEditable true, the
                // selection is emptied and the first flag becomes false.
                if (!savedLocationsViewModel2.getUiState().isEditable) {
                    savedLocationsStateCopy = SavedLocationsState.copy(savedLocationsViewModel2.getUiState(), true, false, null, null, null, 62);
                } else {
                    SnapshotStateList snapshotStateList = savedLocationsViewModel2.selectedIds;
                    if (!snapshotStateList.isEmpty()) {
                        snapshotStateList.clear();
                    }
                    // selectedIds is emptied before setUiState runs, so by the time the new state
                    // is set no ids from the editing session remain selected.
                    savedLocationsStateCopy = SavedLocationsState.copy(savedLocationsViewModel2.getUiState(), false, false, null, null, null, 60);
                }
                savedLocationsViewModel2.setUiState(savedLocationsStateCopy);
                return UnitValue.INSTANCE;
        }
    }
}

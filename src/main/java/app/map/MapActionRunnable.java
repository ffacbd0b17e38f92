/*
 * Single callback type for many map view-model actions: the id, fixed at construction, selects
 * which call runs on invoke, and every branch returns the unit value. Several ids share a branch
 * (7 and 8, 9 and 10, 11 and 12, 18 and 19, 21 and 22, 23 and 24, 25 and 26, 27 and 28). Any id
 * above 28, or any negative id, falls through to the default, which sets the error to null.
 */
package app.map;

import kotlin.jvm.functions.Function0;
import R9.E_2;
import analytics.AnalyticsEvent;
import androidx.lifecycle.ViewModelKt;
import app.parking.LambdaAdapter;
import app.prefs.PreferencesEditor;
import app.state.ToggleState;
import app.ui3.AnalyticsLogger;
import r9.C_2;

public final class MapActionRunnable implements Function0 {
    public final int id;
    public final MapViewModel viewModel;

    public MapActionRunnable(MapViewModel mapViewModel, int i) {
        this.id = i;
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = C_2.a;
        MapViewModel mapViewModel = this.viewModel;
        switch (this.id) {
            case 0:
                mapViewModel.clearMapState();
                return unitValue;
            case 1:
                mapViewModel.setParkingEnabled(true);
                return unitValue;
            case 2:
                // updateState gets an object that describes the change, rather than a finished
                // MapState.
                mapViewModel.updateState(new LambdaAdapter(23, null));
                return unitValue;
            case 3:
                mapViewModel.setChargingDisclaimerVisible(true);
                return unitValue;
            case 4:
                mapViewModel.setPanelVisible(false);
                return unitValue;
            case 5:
                mapViewModel.onParkingVehicleToggle(false);
                return unitValue;
            case 6:
                mapViewModel.updateState(new ToggleState(false, null));
                return unitValue;
            case 7:
            case 8:
                mapViewModel.clearAlerts();
                return unitValue;
            case 9:
            case 10:
                mapViewModel.clearRefreshing();
                return unitValue;
            case 11:
            case 12:
                mapViewModel.clearHighlights();
                return unitValue;
            // The copy just below this line is taken from the state before either write, with
            // argument 6 set to true; mask -65 is ~(1 << 6), so only that argument is applied.
            case 13:
                // the flag is cleared first so that setting it again is always seen as a change
                MapState state = MapState.copy(mapViewModel.getState(), false, null, false, false, null, false, true, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -65, -1);
                // This write clears the same field, argument 6, to false.
                mapViewModel.setState(MapState.copy(mapViewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -65, -1));
                // Writing the earlier snapshot back turns the field on again and also restores
                // every other field to its value from when this case began.
                mapViewModel.setState(state);
                // The event is logged only after both state writes have finished.
                AnalyticsLogger.logEvent(mapViewModel.analyticsManager, AnalyticsEvent.MAP_USER_LOCATION_BUTTON);
                return unitValue;
            case 14:
                // Each coroutine is built with a null continuation; androidx's viewModelScope
                // cancels its work when the view model is cleared.
                E_2.z(ViewModelKt.getViewModelScope(mapViewModel), null, null, new ReloadSessionData(mapViewModel, null), 3);
                E_2.z(ViewModelKt.getViewModelScope(mapViewModel), null, null, new ParkingTutorialReminder(mapViewModel, null), 3);
                return unitValue;
            case 15:
                E_2.z(ViewModelKt.getViewModelScope(mapViewModel), null, null, new ObserveFlowJob(mapViewModel, null), 3);
                return unitValue;
            case 16:
                mapViewModel.setTutorialState(ParkingTutorialState.NONE);
                // The tutorial state is set in memory before the flag is stored; the cast throws
                // ClassCastException if edit() returns any other editor type.
                PreferencesEditor edit = (PreferencesEditor) mapViewModel.preferences.sharedPreferences.edit();
                edit.putBoolean("parking_tutorial_shown", true);
                edit.apply();
                return unitValue;
            case 17:
                E_2.z(ViewModelKt.getViewModelScope(mapViewModel), null, null, new FirstFeatureCoroutine(mapViewModel, null), 3);
                return unitValue;
            case 18:
            case 19:
                mapViewModel.setFilterEnabled(false);
                return unitValue;
            case 20:
                mapViewModel.setSelectedFilter(null);
                return unitValue;
            case 21:
            case 22:
                mapViewModel.setMapStyleVisible(false);
                return unitValue;
            case 23:
            case 24:
                mapViewModel.setLoading(false);
                return unitValue;
            case 25:
            case 26:
                mapViewModel.setCompassVisible(false);
                return unitValue;
            case 27:
            case 28:
                mapViewModel.setNightMode(false);
                return unitValue;
            default:
                // Reached for id 29 and above and for any negative id.
                mapViewModel.setError(null);
                return unitValue;
        }
    }
}

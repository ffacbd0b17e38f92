/*
 * Turns a checked-value callback into a state update by launching one of twelve coroutine bodies,
 * chosen by actionId and each given the view model and the new Boolean. Every branch launches in
 * the view model's scope on the IO dispatcher, so invoke returns Unit at once without waiting for
 * the update. actionId is fixed at construction, so one instance always drives the same toggle.
 */
package app.filters;

import app.functions.OneArgFunction;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineBuildersKt;

import dispatchers.IoDispatcher;

import runtime.UnitValue;

public final class BooleanAction implements OneArgFunction {
    /**
     * Selects the branch in invoke. Values 0 through 10 each map to their own body, and any other
     * value, including a negative one, falls to MapFilterToggleCoroutine.
     */
    public final int actionId;
    public final ChargingMapViewModel viewModel;

    public BooleanAction(ChargingMapViewModel chargingMapViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = chargingMapViewModel;
    }

    @Override
    public final Object invoke(Object checked) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        ChargingMapViewModel vm = this.viewModel;

        // checked must be a non-null Boolean. A null fails at unboxing and another type fails the
        // cast, so the exception is thrown before anything is launched.
        switch (actionId) {
            case 0 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new PlugType2ToggleSuspend(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            case 1 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new PlugCcsToggleSuspend(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            case 2 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new PlugChademoToggleSuspend(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            case 3 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new AvailableChargingSwitchCoroutine(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            case 4 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new PublicChargingToggleSuspend(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            case 5 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new SemiPublicChargingToggleSuspend(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            case 6 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new FuelingLocationsToggleSuspend(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            case 7 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new AffiliatedFuelingSwitchCoroutine(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            case 8 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new FuelingCardClickSuspend(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            case 9 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new ParkingZonesToggleSuspend(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            case 10 -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new CarwashSwitchCoroutine(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
            // Any actionId outside 0 to 10 lands here. For example, 11 or -1 both launch
            // MapFilterToggleCoroutine.
            default -> CoroutineBuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                IoDispatcher.INSTANCE,
                null,
                new MapFilterToggleCoroutine(vm, ((Boolean) checked).booleanValue(), null),
                2
            );
        }

        // Whatever launch returns is dropped, and Unit is returned for every actionId.
        return unit;
    }
}

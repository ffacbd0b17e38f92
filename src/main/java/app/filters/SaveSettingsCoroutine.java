/*
 * Coroutine body that copies the seven charging-related flags of a ZalriVanFilter into the map
 * filter UI state. invoke builds a fresh instance bound to the same view model and settings, then
 * runs invokeSuspend once with Unit. invokeSuspend rethrows a failed result and then replaces the
 * state with a copy of the current one. Nothing here suspends, so the update is done when invoke
 * returns.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import app.coroutines3.ArityContinuationLambda;
import app.filter.ZalriVanFilter;
import app.functions.TwoArgFunction;
import app.support2.AppUtils2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import runtime.UnitValue;

public final class SaveSettingsCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final ZalriVanFilter settings;
    public final ChargingMapViewModel viewModel;

    public SaveSettingsCoroutine(ChargingMapViewModel chargingMapViewModel, ZalriVanFilter zalriVanFilter, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chargingMapViewModel;
        this.settings = zalriVanFilter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveSettingsCoroutine(this.viewModel, this.settings, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveSettingsCoroutine coroutine = (SaveSettingsCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        ChargingMapViewModel chargingMapViewModel = this.viewModel;
        // The seven flags fill the first seven value positions in the order read from settings,
        // and the remaining values are placeholders. The last number is the copy$default mask,
        // which marks the fields that keep their values from the current state.
        chargingMapViewModel.setUiState(MapFiltersState.copy$default(chargingMapViewModel.getUiState(), this.settings.showChargingLocations, this.settings.showPlugTypeType2, this.settings.showPlugTypeCCS, this.settings.showPlugTypeChademo, this.settings.showAvailableChargingLocations, this.settings.showPublicChargingLocations, this.settings.showSemiPublicChargingLocations, false, null, null, false, false, false, false, false, null, false, 524033));
        return UnitValue.INSTANCE;
    }
}

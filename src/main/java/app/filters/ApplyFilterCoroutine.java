/*
 * Coroutine body that copies one parking filter's show flag into the view model's map filter UI
 * state. invoke builds a fresh instance bound to the same view model and filter, then runs
 * invokeSuspend once with Unit. invokeSuspend never returns COROUTINE_SUSPENDED, so the whole
 * update finishes in that single call.
 */
package app.filters;

import kotlin.coroutines.Continuation;
import app.coroutines3.ArityContinuationLambda;
import app.filter.ParkingFilter;
import app.functions.TwoArgFunction;
import app.support2.AppUtils2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import runtime.UnitValue;

public final class ApplyFilterCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final ParkingFilter state;
    public final ChargingMapViewModel viewModel;

    public ApplyFilterCoroutine(ChargingMapViewModel chargingMapViewModel, ParkingFilter parkingFilter, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chargingMapViewModel;
        this.state = parkingFilter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyFilterCoroutine(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores its value argument, and the scope cast only checks the type; a new
        // instance is made so each run gets its own continuation.
        ApplyFilterCoroutine coroutine = (ApplyFilterCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from the previous step is rethrown here, before any state is touched.
        AppUtils2.throwIfFailure(result);
        ChargingMapViewModel chargingMapViewModel = this.viewModel;
        // The state is read and written in one expression. state.show fills the fourteenth value
        // position, and the other passed values are placeholders. The last number is the
        // copy$default bit mask, which tells copy which fields keep their current values.
        chargingMapViewModel.setUiState(MapFiltersState.copy$default(chargingMapViewModel.getUiState(), false, false, false, false, false, false, false, false, null, null, false, false, false, this.state.show, false, null, false, 507903));
        return UnitValue.INSTANCE;
    }
}

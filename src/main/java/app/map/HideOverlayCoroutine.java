/*
 * Makes one call on the map view model, loadFuelingLocations with a null first argument and true,
 * as a coroutine body. invoke builds a fresh instance for the continuation and executes it
 * immediately with Unit.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import app.support2.AppUtils2;

public final class HideOverlayCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final MapViewModel viewModel;

    public HideOverlayCoroutine(MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the view model is carried over; the value argument is dropped.
        return new HideOverlayCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The return value of invokeSuspend is ignored and Unit is returned instead.
        HideOverlayCoroutine hideOverlayCoroutine = (HideOverlayCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        hideOverlayCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        // Whatever loadFuelingLocations returns is discarded, and the body always yields Unit.
        this.viewModel.loadFuelingLocations(null, true);
        return UnitValue.INSTANCE;
    }
}

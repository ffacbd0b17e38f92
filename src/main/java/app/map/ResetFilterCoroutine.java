/*
 * Replaces the map view model's state with a MapState.copy of it, run as a coroutine body. invoke
 * makes a fresh instance for the continuation and runs invokeSuspend at once with Unit.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import app.support2.AppUtils2;

public final class ResetFilterCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final MapViewModel viewModel;

    public ResetFilterCoroutine(MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the view model is carried to the new instance.
        return new ResetFilterCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The casts throw ClassCastException on wrong argument types. The body's own return value
        // is discarded and Unit is returned.
        ResetFilterCoroutine resetFilterCoroutine = (ResetFilterCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        resetFilterCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        MapViewModel mapViewModel = this.viewModel;
        // These are the same arguments as in ClearSelectionCoroutine, ending in -1 and -9.
        // ResetStateCoroutine differs from both only by one true in place of a false.
        mapViewModel.setState(MapState.copy(mapViewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -1, -9));
        return UnitValue.INSTANCE;
    }
}

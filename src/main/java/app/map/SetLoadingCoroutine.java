/*
 * Calls setFilterEnabled(true) on the map view model as a coroutine body. invoke builds a fresh
 * instance for the continuation and executes it at once with Unit.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import app.support2.AppUtils2;

public final class SetLoadingCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final MapViewModel viewModel;

    public SetLoadingCoroutine(MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the view model is carried over; the value argument is dropped.
        return new SetLoadingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The casts throw ClassCastException on wrong argument types. invokeSuspend's return value
        // is ignored in favour of Unit.
        SetLoadingCoroutine setLoadingCoroutine = (SetLoadingCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        setLoadingCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        // The argument is always true; nothing in this class passes false.
        this.viewModel.setFilterEnabled(true);
        return UnitValue.INSTANCE;
    }
}

/*
 * Hands a stored FailureException to the map view model's setSelectedFilter as a coroutine body.
 * invoke creates a fresh instance for the continuation and runs it straight away with Unit.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines3.ArityContinuationLambda;
import app.error.FailureException;
import app.functions.TwoArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import app.support2.AppUtils2;

public final class SelectFilterCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    /**
     * Captured at construction from the myPagerState argument and passed on unchanged by every
     * copy made in create.
     */
    public final FailureException filter;
    public final MapViewModel viewModel;

    public SelectFilterCoroutine(MapViewModel mapViewModel, FailureException myPagerState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.filter = myPagerState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy keeps both the view model and the filter.
        return new SelectFilterCoroutine(this.viewModel, this.filter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The casts throw ClassCastException on wrong types, and Unit is returned whatever the
        // body yields.
        SelectFilterCoroutine selectFilterCoroutine = (SelectFilterCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        selectFilterCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        this.viewModel.setSelectedFilter(this.filter);
        return UnitValue.INSTANCE;
    }
}

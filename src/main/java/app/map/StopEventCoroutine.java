/*
 * Reports a stored ParkingApiException to the map view model through setError, paired with
 * ChargingEvent.STOP, as a coroutine body. invoke creates a fresh instance for the continuation
 * and runs it at once with Unit.
 */
package app.map;

import kotlin.coroutines.Continuation;
import app.coroutine.ParkingApiException;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import app.lang.UnitValue;
import app.support2.AppUtils2;

public final class StopEventCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final ParkingApiException context;
    public final MapViewModel viewModel;

    public StopEventCoroutine(ParkingApiException parkingApiException, MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.context = parkingApiException;
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; the copy keeps the same exception and view model.
        return new StopEventCoroutine(this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The casts throw ClassCastException on wrong types, and Unit is returned regardless of
        // the body's result.
        StopEventCoroutine stopEventCoroutine = (StopEventCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        stopEventCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        // A new Pair is built on every run, with the event first and the exception second.
        this.viewModel.setError(new Pair(ChargingEvent.STOP, this.context));
        return UnitValue.INSTANCE;
    }
}

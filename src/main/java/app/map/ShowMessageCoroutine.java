/*
 * Takes the id of a stored ParkingTransaction and hands the map view model a new StringSetToggler
 * built from it. It runs as a coroutine body that invoke creates for the continuation and runs at
 * once with Unit.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import app.parking4.ParkingTransaction;
import app.support2.AppUtils2;

public final class ShowMessageCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final MapViewModel viewModel;
    public final ParkingTransaction station;

    public ShowMessageCoroutine(MapViewModel mapViewModel, ParkingTransaction parkingTransaction, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.station = parkingTransaction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same view model and transaction; the value argument is not used.
        return new ShowMessageCoroutine(this.viewModel, this.station, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowMessageCoroutine showMessageCoroutine = (ShowMessageCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        showMessageCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        // The id is read when the body runs, not when the coroutine is built, and a null
        // transaction fails here with NullPointerException.
        String id = this.station.getId();
        this.viewModel.updateState(new StringSetToggler(id, false, 0));
        return UnitValue.INSTANCE;
    }
}

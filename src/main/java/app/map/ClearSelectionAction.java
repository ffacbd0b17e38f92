/*
 * Coroutine body that asks the view model to reload its parking zones and then returns the unit
 * value. invoke makes a new instance bound to the continuation it is given and runs that
 * instance's body at once.
 */
package app.map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import r9.C_2;
import kotlin.coroutines.Continuation;
import app.coroutines3.i_2;

/**
 * The minute timer's tick: loads the parking zones again (loadParkingZones with null, the stored
 * filter) and writes no map state itself.
 */
public final class ClearSelectionAction extends i_2 implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;

    public ClearSelectionAction(MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSelectionAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the continuation matters here; the scope argument is cast and then ignored by the
        // body.
        ClearSelectionAction create = (ClearSelectionAction) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        // Any exception from loadParkingZones propagates out of invoke, because the body runs
        // synchronously.
        this.viewModel.loadParkingZones(null);
        return C_2.a;
    }
}

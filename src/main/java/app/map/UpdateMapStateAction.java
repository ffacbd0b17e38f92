/*
 * Coroutine body that copies the show field of the captured ParkingFilter into the map state.
 * create forwards the same filter to every new instance, and show is read when the body runs, not
 * when the action is built. invoke runs the body synchronously and returns the unit value.
 */
package app.map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.filter.ParkingFilter;
import app.support2.AppUtils2;
import r9.C_2;
import kotlin.coroutines.Continuation;
import app.coroutines3.i_2;

public final class UpdateMapStateAction extends i_2 implements Function2<Object, Object, Object> {
    public final ParkingFilter callback;
    public final MapViewModel viewModel;

    public UpdateMapStateAction(ParkingFilter parkingFilter, MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.callback = parkingFilter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateMapStateAction(this.callback, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs on the new instance; the scope argument is only cast.
        UpdateMapStateAction create = (UpdateMapStateAction) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // The second mask covers arguments from 32 upward, and -16385 is ~(1 << 14), so only
        // argument 46, callback.show, is applied; a null callback throws NullPointerException
        // here, before setState.
        mapViewModel.setState(MapState.copy(mapViewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, this.callback.show, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -1, -16385));
        return C_2.a;
    }
}

/*
 * Coroutine body that writes false into one map-state field of the view model and leaves the rest
 * unchanged. create copies the view-model reference into a new instance for each continuation, and
 * invoke runs that instance's body synchronously before it returns the unit value.
 */
package app.map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import r9.C_2;
import kotlin.coroutines.Continuation;
import app.coroutines3.i_2;

public final class ResetMapAction extends i_2 implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;

    public ResetMapAction(MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetMapAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver's own body is never run here; only the new instance from create runs.
        ResetMapAction create = (ResetMapAction) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // Mask -536870913 is ~(1 << 29) and mask -1 covers arguments 32 and up, so only argument
        // 29, false, replaces the current value.
        mapViewModel.setState(MapState.copy(mapViewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -536870913, -1));
        return C_2.a;
    }
}

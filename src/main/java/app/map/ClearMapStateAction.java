/*
 * Coroutine body that writes false into one map-state field of the view model and keeps every
 * other field as it stood. create copies the view-model reference into a new instance per
 * continuation, and invoke runs that instance's body synchronously. The body returns the unit
 * value without suspending.
 */
package app.map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import r9.C_2;
import kotlin.coroutines.Continuation;
import app.coroutines3.i_2;

public final class ClearMapStateAction extends i_2 implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;

    public ClearMapStateAction(MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearMapStateAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create hands back a new instance, and invokeSuspend runs on that copy; the value it
        // returns is dropped in favour of the unit value.
        ClearMapStateAction create = (ClearMapStateAction) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // Mask -1 applies none of arguments 0 to 31, and mask -2 clears only bit 0 of the second
        // word, so argument 32, false, is the only change; ResetMapStateAction writes true to the
        // same position.
        mapViewModel.setState(MapState.copy(mapViewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -1, -2));
        return C_2.a;
    }
}

/*
 * Coroutine body that writes false into one field of the view model's map state and leaves the
 * other fields as they were. invoke builds a fresh instance bound to the given continuation and
 * runs that instance's body at once. The body never suspends, so the call returns the unit value
 * straight away.
 */
package app.map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import r9.C_2;
import kotlin.coroutines.Continuation;
import app.coroutines3.i_2;

public final class ClearMapOverlayAction extends i_2 implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;

    public ClearMapOverlayAction(MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearMapOverlayAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs on the new instance made by create, not on the receiver; the scope
        // argument is only cast and is not read.
        ClearMapOverlayAction create = (ClearMapOverlayAction) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // The trailing ints are bit masks: in the first, -1 has all 32 bits set, so no argument
        // from 0 to 31 is applied; in the second, -2 clears only bit 0, so argument 32, false, is
        // the one value written.
        mapViewModel.setState(MapState.copy(mapViewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -1, -2));
        return C_2.a;
    }
}

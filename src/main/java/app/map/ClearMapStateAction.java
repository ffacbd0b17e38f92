package app.map;

import F9.e_2;
import R9.B_2;
import app.support2.AppUtils2;
import r9.C_2;
import app.charging.ui3.d_2;
import app.coroutines3.i_2;

/**
 * Uses the same masks as ResetMapStateAction but passes false, so it clears the field that action
 * sets. ClearMapOverlayAction does the same.
 */
public final class ClearMapStateAction extends i_2 implements e_2 {
    public final MapViewModel viewModel;

    public ClearMapStateAction(MapViewModel mapViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ClearMapStateAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearMapStateAction create = (ClearMapStateAction) create((B_2) obj, (d_2) obj2);
        C_2 unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // -1 keeps the whole first group. -2 is ~1, which leaves bit 0 of the second group as the
        // only argument applied.
        mapViewModel.setState(MapState.copy$default(mapViewModel.getState(), false, null, false, false, null, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, null, -1, -2));
        return C_2.a;
    }
}

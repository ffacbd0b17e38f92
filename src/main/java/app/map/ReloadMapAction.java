package app.map;

import F9.e_2;
import R9.B_2;
import app.support2.AppUtils2;
import r9.C_2;
import app.charging.ui3.d_2;
import app.coroutines3.i_2;

/**
 * Uses the same mask and false argument as ResetMapAction. It clears the field that
 * HideOverlayAction sets to true.
 */
public final class ReloadMapAction extends i_2 implements e_2 {
    public final MapViewModel viewModel;

    public ReloadMapAction(MapViewModel mapViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ReloadMapAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadMapAction create = (ReloadMapAction) create((B_2) obj, (d_2) obj2);
        C_2 unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // -536870913 is ~(1 << 29). Only that bit is clear and the second mask is -1, so every
        // other field is left as it is.
        mapViewModel.setState(MapState.copy$default(mapViewModel.getState(), false, null, false, false, null, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, null, -536870913, -1));
        return C_2.a;
    }
}

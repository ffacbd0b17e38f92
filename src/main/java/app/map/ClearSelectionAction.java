package app.map;

import F9.e_2;
import R9.B_2;
import app.support2.AppUtils2;
import r9.C_2;
import app.charging.ui3.d_2;
import app.coroutines3.i_2;

/**
 * Calls fetchPriceForLocation with null and writes no map state itself. Any clearing of the
 * selection happens inside that call.
 */
public final class ClearSelectionAction extends i_2 implements e_2 {
    public final MapViewModel viewModel;

    public ClearSelectionAction(MapViewModel mapViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ClearSelectionAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, and Unit is returned because the body never suspends.
        ClearSelectionAction create = (ClearSelectionAction) create((B_2) obj, (d_2) obj2);
        C_2 unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        this.viewModel.fetchPriceForLocation(null);
        return C_2.a;
    }
}

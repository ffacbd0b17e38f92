package app.map;

import F9.e_2;
import R9.B_2;
import analytics.AnalyticsEvent;
import app.support2.AppUtils2;
import app.ui3.AnalyticsLogger;
import r9.C_2;
import app.charging.ui3.d_2;
import app.coroutines3.i_2;

/**
 * Coroutine body that clears the map selection and then records the remove-saved-location
 * analytics event.
 */
public final class RemoveSavedLocationAction extends i_2 implements e_2 {
    public final MapViewModel viewModel;

    public RemoveSavedLocationAction(MapViewModel mapViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new RemoveSavedLocationAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance. The body never suspends, so Unit is returned directly
        // and its result is not needed.
        RemoveSavedLocationAction create = (RemoveSavedLocationAction) create((B_2) obj, (d_2) obj2);
        C_2 unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        mapViewModel.clearSelection();
        // This is logged after clearSelection, so the event is not recorded if clearing throws.
        AnalyticsLogger.logEvent(mapViewModel.analyticsManager, AnalyticsEvent.LOCATION_DETAILS_REMOVE_SAVED_LOCATION_BUTTON);
        return C_2.a;
    }
}

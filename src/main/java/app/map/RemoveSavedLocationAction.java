/*
 * Coroutine body that clears the view model's selection and then records the remove-saved-location
 * analytics event. invoke makes a copy bound to the new continuation and runs its body right away;
 * the body does not suspend, so it returns the unit value.
 */
package app.map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import analytics.AnalyticsEvent;
import app.support2.AppUtils2;
import app.ui3.AnalyticsLogger;
import r9.C_2;
import kotlin.coroutines.Continuation;
import app.coroutines3.i_2;

public final class RemoveSavedLocationAction extends i_2 implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;

    public RemoveSavedLocationAction(MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveSavedLocationAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a new instance; the scope passed in is cast and then left unused.
        RemoveSavedLocationAction create = (RemoveSavedLocationAction) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = C_2.a;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        // Clearing comes before logging, so if clearSelection throws, the event is never sent.
        mapViewModel.clearSelection();
        AnalyticsLogger.logEvent(mapViewModel.getAnalyticsEventManager(), AnalyticsEvent.LOCATION_DETAILS_REMOVE_SAVED_LOCATION_BUTTON);
        return C_2.a;
    }
}

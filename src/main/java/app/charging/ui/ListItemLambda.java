/*
 * Handles a tap on one saved-locations list item. It records the SAVED_LOCATIONS_LIST_ITEM
 * analytics event through the view model's analyticsEventManager, then hands the stored location
 * to clickHandler. The event is logged before the handler runs, so it is recorded even if the
 * handler throws.
 */
package app.charging.ui;

import analytics.AnalyticsEvent;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.location.SaveableLocation;
import app.ui3.AnalyticsLogger;
import common.UnitValue;

public final class ListItemLambda implements ZeroArgFunction {
    public final OneArgFunction clickHandler;
    public final int content;
    public final SaveableLocation location;
    public final SavedLocationsViewModel viewModel;

    public ListItemLambda(SavedLocationsViewModel savedLocationsViewModel, OneArgFunction oneArgFunction, SaveableLocation saveableLocation, int i) {
        this.content = i;
        this.viewModel = savedLocationsViewModel;
        this.clickHandler = oneArgFunction;
        this.location = saveableLocation;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        // Both branches do the same thing, so content has no effect on behaviour.
        switch (this.content) {
            case 0:
                SavedLocationsViewModel savedLocationsViewModel = this.viewModel;
                // getClass() only throws NullPointerException for a null view model, before
                // anything is logged.
                savedLocationsViewModel.getClass();
                AnalyticsLogger.logEvent(savedLocationsViewModel.analyticsEventManager, AnalyticsEvent.SAVED_LOCATIONS_LIST_ITEM);
                // The location passed is the one captured at construction.
                this.clickHandler.invoke(this.location);
                return UnitValue.INSTANCE;
            default:
                SavedLocationsViewModel savedLocationsViewModel2 = this.viewModel;
                savedLocationsViewModel2.getClass();
                AnalyticsLogger.logEvent(savedLocationsViewModel2.analyticsEventManager, AnalyticsEvent.SAVED_LOCATIONS_LIST_ITEM);
                this.clickHandler.invoke(this.location);
                return UnitValue.INSTANCE;
        }
    }
}

/*
 * Runs one view model operation chosen by a fixed actionId. Ids 0 and 1 clear the filters, 2 logs
 * the filters-view analytics event, and any other id launches ResetFiltersCoroutine on the IO
 * dispatcher in the view model's scope. Only that last branch is asynchronous; the others finish
 * on the calling thread before Unit is returned.
 */
package app.filters;

import analytics.AnalyticsEvent;

import app.functions.ZeroArgFunction;
import app.ui3.AnalyticsLogger;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineBuildersKt;

import dispatchers.IoDispatcher;

import runtime.UnitValue;

public final class ViewModelAction implements ZeroArgFunction {
    public final int actionId;
    public final ChargingMapViewModel viewModel;

    public ViewModelAction(ChargingMapViewModel chargingMapViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = chargingMapViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = UnitValue.INSTANCE;
        ChargingMapViewModel vm = this.viewModel;

        switch (actionId) {
            case 0 -> vm.clearFilters();
            case 1 -> vm.clearFilters();
            case 2 -> AnalyticsLogger.logEvent(vm.analyticsEventManager, AnalyticsEvent.FILTERS_VIEW);
            default -> {
                CoroutineBuildersKt.launch(
                    ViewModelKt.getViewModelScope(vm),
                    IoDispatcher.INSTANCE,
                    null,
                    new ResetFiltersCoroutine(vm, null),
                    2
                );
            }
        }

        return unit;
    }
}

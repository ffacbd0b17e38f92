/*
 * Analytics callbacks on a MapAnalyticsViewModel: id 0 logs the map-view event, and any other id
 * records a permission request with false.
 */
package app.map;

import kotlin.jvm.functions.Function0;
import analytics.AnalyticsEvent;
import app.ui3.AnalyticsLogger;
import r9.C_2;

public final class MapViewRunnable implements Function0 {
    public final int id;
    public final MapAnalyticsViewModel helper;

    public MapViewRunnable(MapAnalyticsViewModel mapAnalyticsViewModel, int i) {
        this.id = i;
        this.helper = mapAnalyticsViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = C_2.a;
        switch (this.id) {
            case 0:
                MapAnalyticsViewModel mapAnalyticsViewModel = this.helper;
                // getClass() is called only to throw NullPointerException early when helper is
                // null; its result is discarded.
                mapAnalyticsViewModel.getClass();
                AnalyticsLogger.logEvent(mapAnalyticsViewModel.getAnalyticsManager(), AnalyticsEvent.MAP_VIEW);
                return unitValue;
            default:
                // Every id other than 0 lands here, including negative ones.
                this.helper.logPermissionRequest(false);
                return unitValue;
        }
    }
}

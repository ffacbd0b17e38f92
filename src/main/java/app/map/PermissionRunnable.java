/*
 * Callback with two behaviours chosen by id: ids 0 and 1 clear the selected point and log a
 * permission request as true; any other id makes the map style visible, logs the request as false
 * and sends the permission-denied event.
 */
package app.map;

import kotlin.jvm.functions.Function0;
import analytics.AnalyticsEvent;
import app.ui3.AnalyticsLogger;
import r9.C_2;

public final class PermissionRunnable implements Function0 {
    public final int id;
    public final MapViewModel viewModel;
    public final MapAnalyticsViewModel permissionHelper;

    public PermissionRunnable(MapViewModel mapViewModel, MapAnalyticsViewModel mapAnalyticsViewModel, int i) {
        this.id = i;
        this.viewModel = mapViewModel;
        this.permissionHelper = mapAnalyticsViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = C_2.a;
        switch (this.id) {
            case 0:
            case 1:
                // The point is cleared before logging, so an exception from clearSelectedPoint
                // stops the log call from running.
                this.viewModel.clearSelectedPoint();
                this.permissionHelper.logPermissionRequest(true);
                return unitValue;
            default:
                this.viewModel.setMapStyleVisible(true);
                // The denied event goes to the analytics manager of the same helper that just
                // logged the request.
                MapAnalyticsViewModel mapAnalyticsViewModel = this.permissionHelper;
                mapAnalyticsViewModel.logPermissionRequest(false);
                AnalyticsLogger.logEvent(mapAnalyticsViewModel.analyticsManager, AnalyticsEvent.MAP_USER_LOCATION_PERMISSION_DENIED);
                return unitValue;
        }
    }
}

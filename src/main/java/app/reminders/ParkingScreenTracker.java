/*
 * Builds a navigation route from an integer argument and passes it, with the stored activity
 * context, to d_2.U. The kind fixed at construction picks the screen: 0 gives the active-parking
 * time-interval route, and any other value gives the scheduled-stop-time route. invoke always
 * returns Unit.
 */
package app.reminders;

import app.core3.MapHelpers;
import app.functions.OneArgFunction;
import app.navigation.ActiveParkingTimeIntervalDestination;
import app.navigation.ParkingStopTimeDestination;
import lang.UnitValue;
import app.destinations.ActivityContext;

public final class ParkingScreenTracker implements OneArgFunction {

    public final ActivityContext context;
    public final int kind;

    public ParkingScreenTracker(ActivityContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object holders2) {
        kotlin.Unit unitValue2 = UnitValue.INSTANCE;
        ActivityContext activityContext2 = this.context;
        String fallback = "%02null%03";
        // Example: kind 0 with argument 15 yields
        // "active_parking_action_time_interval_screen_screen/15", and kind 1 with 15 yields
        // "parking_action_scheduled_stop_time_in_advance_screen/15", before createRoute turns it
        // into a route.
        switch (kind) {
            case 0:
                ActiveParkingTimeIntervalDestination destinationInst1 = ActiveParkingTimeIntervalDestination.INSTANCE;
                // The argument must be an Integer: any other type throws ClassCastException, and
                // null throws NullPointerException at toString.
                Integer i1 = (Integer)holders2;
                String s = i1.toString();
                String s2 = "active_parking_action_time_interval_screen_screen/".concat(s != null ? s : fallback);
                com.bumptech.glide.d_2.U(activityContext2, MapHelpers.createRoute(s2));
                return unitValue2;
            default:
                ParkingStopTimeDestination destinationInst2 = ParkingStopTimeDestination.INSTANCE;
                Integer i2 = (Integer)holders2;
                String s3 = i2.toString();
                String s4 = "parking_action_scheduled_stop_time_in_advance_screen/".concat(s3 != null ? s3 : fallback);
                com.bumptech.glide.d_2.U(activityContext2, MapHelpers.createRoute(s4));
                return unitValue2;
        }
    }
}

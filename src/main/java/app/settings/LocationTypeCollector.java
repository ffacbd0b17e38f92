/*
 * Six-argument suspend lambda that maps five boolean flags to the list of LocationCategory values
 * they enable. The flags are read from fields, so they must be set before invokeSuspend runs.
 */
package app.settings;

import app.coroutines3.ArityContinuationLambda;
import kotlin.coroutines.Continuation;
import app.coroutines.intrinsics.SuspendState;
import app.functions.SixArgFunction;
import app.locations.LocationCategory;
import app.support2.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public final class LocationTypeCollector extends ArityContinuationLambda implements SixArgFunction {
    public boolean hasCarwash;
    public boolean hasFast;
    public boolean hasFueling;
    public boolean hasParking;
    public boolean hasRegular;

    public LocationTypeCollector(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = SuspendState.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        boolean regular = this.hasRegular;
        boolean fast = this.hasFast;
        boolean fueling = this.hasFueling;
        boolean parking = this.hasParking;
        boolean carwash = this.hasCarwash;
        // A new list is built on each call. Its order is fixed by the checks below, not by which
        // flag was set first. For example, hasFast and hasParking true give
        // [FAST_CHARGING_LOCATIONS, PARKING_ZONES], and all five false give an empty list.
        List arrayList = new ArrayList();
        if (regular) {
            arrayList.add(LocationCategory.REGULAR_CHARGING_LOCATIONS);
        }
        if (fast) {
            arrayList.add(LocationCategory.FAST_CHARGING_LOCATIONS);
        }
        if (fueling) {
            arrayList.add(LocationCategory.FUELING_LOCATIONS);
        }
        if (parking) {
            arrayList.add(LocationCategory.PARKING_ZONES);
        }
        if (carwash) {
            arrayList.add(LocationCategory.CARWASH_LOCATIONS);
        }
        return arrayList;
    }
}

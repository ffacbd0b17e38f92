/*
 * A no-argument callback that performs one of three actions, chosen by kind. Kinds 0 and 1 turn a
 * carwash or fueling location into a SaveableLocation and pass it to onPrimary, or to the function
 * held in onSecondary when primary is false. Every other kind handles parking: primary stops the
 * transaction held in payload, and otherwise a start request is built from the reference string.
 * invoke returns C_2.a after whichever action it runs.
 */
package app.parking.ui;

import app.carwash.CarwashLocationDetails;
import data.fueling.FuelingLocationDetails;
import app.location.ChargerType;
import app.location.SaveableLocation;
import app.parking4.ParkingTransaction;
import app.parking5.StartParkingTransaction;
import app.parking5.StopParkingTransaction;

import r9.C_2;

public final class ActionInvoker implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onPrimary;
    public final Object payload;
    public final Object onSecondary;
    public final int kind;
    public final boolean primary;

    /**
     * payload must match kind: CarwashLocationDetails for 0, FuelingLocationDetails for 1,
     * ParkingTransaction otherwise. For kinds 0 and 1, onSecondary must be an F9.c_2. A mismatch
     * throws ClassCastException in invoke.
     */
    public ActionInvoker(Object payload, boolean primary, kotlin.jvm.functions.Function1 onPrimary, kotlin.jvm.functions.Function1 onSecondary, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    /**
     * Builds a parking action of kind 2. The reference string is stored in onSecondary and is read
     * back with a String cast in invoke.
     */
    public ActionInvoker(boolean primary, kotlin.jvm.functions.Function1 onPrimary, ParkingTransaction parkingTransaction, String reference) {
        this.kind = 2;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.payload = parkingTransaction;
        this.onSecondary = reference;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CarwashLocationDetails carwash = (CarwashLocationDetails) this.payload;
                // The id, formatted address line, name, coordinates and country come from the
                // carwash. The second argument is fixed as an empty string and the boolean as
                // false.
                SaveableLocation savedLocation = new SaveableLocation(carwash.getId(), "", carwash.getAddress().formatLine(), carwash.getName(), ChargerType.CARWASH, carwash.getLocation().longitude(), carwash.getLocation().latitude(), false, carwash.getAddress().getCountry());
                if (this.primary) {
                    this.onPrimary.invoke(savedLocation);
                } else {
                    ((kotlin.jvm.functions.Function1) this.onSecondary).invoke(savedLocation);
                }
                break;
            case 1:
                FuelingLocationDetails fueling = (FuelingLocationDetails) this.payload;
                // Built the same way as the carwash case, but with the fueling point's coordinates
                // and the FUELING_LOCATION type.
                SaveableLocation savedLocation2 = new SaveableLocation(fueling.getId(), "", fueling.getAddress().formatLine(), fueling.getName(), ChargerType.FUELING_LOCATION, fueling.getPoint().longitude(), fueling.getPoint().latitude(), false, fueling.getAddress().getCountry());
                if (this.primary) {
                    this.onPrimary.invoke(savedLocation2);
                } else {
                    ((kotlin.jvm.functions.Function1) this.onSecondary).invoke(savedLocation2);
                }
                break;
            default:
                // The start path uses only the reference and onPrimary; payload is not read here.
                if (!this.primary) {
                    kotlin.jvm.functions.Function1 callback = this.onPrimary;
                    String reference = (String) this.onSecondary;
                    // A null reference becomes an empty string, so StartParkingTransaction never
                    // receives null.
                    if (reference == null) {
                        reference = "";
                    }
                    callback.invoke(new StartParkingTransaction(reference));
                    break;
                } else {
                    // The cast throws ClassCastException if payload is not a ParkingTransaction.
                    this.onPrimary.invoke(new StopParkingTransaction((ParkingTransaction) this.payload));
                    break;
                }
        }
        return C_2.a;
    }
}

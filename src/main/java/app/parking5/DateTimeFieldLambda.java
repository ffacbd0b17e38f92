/*
 * Captures every argument of ParkingStopService.DateTimeField together with two flag words and,
 * when invoked with a Composer, calls that composable again with the same values. The only value
 * computed is the changed flags: the stored changedFlags has its lowest bit set before it goes
 * through ComposerHelper.updateChangedFlags. defaultFlags is forwarded unchanged as the final
 * argument.
 */
package app.parking5;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelper;
import services.ParkingStopService;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.map.ParkingTutorialState;
import app.parking4.ParkingTransaction;
import base.UnitValue;

import java.time.ZonedDateTime;

public final class DateTimeFieldLambda implements TwoArgFunction {
    /**
     * The name suggests time-zone data but the type is ParkingTransaction; it is passed through in
     * the first position.
     */
    public final ParkingTransaction timeZoneInfo;
    public final boolean is24Hour;
    public final String label;
    public final ZonedDateTime dateTime;
    public final boolean enabled;
    public final boolean readOnly;
    public final OneArgFunction onValueChange;
    public final ParkingTutorialState state;
    public final OneArgFunction onPick;
    public final ZeroArgFunction onConfirm;
    public final ZeroArgFunction onCancel;
    public final boolean showDialog;
    /**
     * invoke ORs in 1 before conversion, so a stored 4 becomes 5, and a stored 5 stays 5.
     */
    public final int changedFlags;
    /**
     * Forwarded as-is in the last position of DateTimeField.
     */
    public final int defaultFlags;

    public DateTimeFieldLambda(
        ParkingTransaction timeZoneInfo,
        boolean is24Hour,
        String label,
        ZonedDateTime dateTime,
        boolean enabled,
        boolean readOnly,
        OneArgFunction onValueChange,
        ParkingTutorialState state,
        OneArgFunction onPick,
        ZeroArgFunction onConfirm,
        ZeroArgFunction onCancel,
        boolean showDialog,
        int changedFlags,
        int defaultFlags
    ) {
        this.timeZoneInfo = timeZoneInfo;
        this.is24Hour = is24Hour;
        this.label = label;
        this.dateTime = dateTime;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onValueChange = onValueChange;
        this.state = state;
        this.onPick = onPick;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.showDialog = showDialog;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer; any other object fails with ClassCastException.
        Composer $composer = (Composer) p0;
        // Arguments follow constructor order, then the composer and the two flag words. Same-typed
        // neighbours such as enabled, readOnly and showDialog, or onConfirm and onCancel, would
        // swap silently if the order drifted.
        ParkingStopService.DateTimeField(
            timeZoneInfo,
            is24Hour,
            label,
            dateTime,
            enabled,
            readOnly,
            onValueChange,
            state,
            onPick,
            onConfirm,
            onCancel,
            showDialog,
            $composer,
            ComposerHelper.updateChangedFlags(this.changedFlags | 1),
            defaultFlags
        );
        return UnitValue.INSTANCE;
    }
}

/*
 * Routes four stored arguments and two flag words to one of two composables chosen by kind: kind 0
 * calls MapHelpers.ParkingZoneFareRow, and any other kind calls
 * ChargingEventViews.ChargingEventRow. The Object fields are cast to the types the chosen callee
 * needs. The constructor's values must therefore match the kind, or invoke throws
 * ClassCastException.
 */
package app.parking5;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelper;
import android.content.Context;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.core3.MapHelpers;
import app.geo.MapProvider;
import app.geo.MapConfig;
import app.functions.TwoArgFunction;
import base.ChargingEventMessage;
import base.UnitValue;
import charging.ChargingEventViews;

import java.time.ZonedDateTime;
import java.util.List;

public final class SwitchLambda implements TwoArgFunction {
    // Selects which composable the stored arguments are passed to.
    public final int kind;
    /**
     * Cast to Context for kind 0 and to ZonedDateTime otherwise; first, second and third are
     * likewise cast per kind.
     */
    public final Object context;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * changed and changedFlags swap roles by kind. Kind 0 passes changed as a plain argument and
     * uses changedFlags | 1 as the composer flags. Other kinds use changed | 1 as the flags and
     * pass changedFlags last.
     */
    public final int changed;
    public final int changedFlags;

    public SwitchLambda(Object context, Object first, Object second, Object third, int changed, int changedFlags, int kind) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                int $changed = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // For example, with changed = 5 and changedFlags = 2, ParkingZoneFareRow receives
                // 5 as an argument and flags built from 2 | 1 = 3.
                MapHelpers.ParkingZoneFareRow((Context) context, (MapConfig) first, (MapProvider) second, (List) third, this.changed, $composer, $changed);
                return UnitValue.INSTANCE;
            default:
                Composer $composer2 = (Composer) p0;
                int $changed2 = ComposerHelper.updateChangedFlags(this.changed | 1);
                // The same values under another kind give flags built from 5 | 1 = 5, with 2
                // passed in the final position.
                ChargingEventViews.ChargingEventRow((ZonedDateTime) context, (ChargingEventMessage) first, (OneArgFunction) second, (ZeroArgFunction) third, $composer2, $changed2, changedFlags);
                return UnitValue.INSTANCE;
        }
    }
}

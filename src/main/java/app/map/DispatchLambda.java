/*
 * Packs the arguments of one of five composable calls into a single two-argument function so it
 * can be invoked later with a Composer and an int. Each constructor stores a kind code and spreads
 * its arguments over the shared fields first to fifth plus enabled. invoke switches on kind, casts
 * the fields back to the types that constructor took, and forwards them with a changed-flags value
 * from ComposerHelper.updateChangedFlags. The field order differs per kind, so a constructor and
 * its case must be edited together.
 */
package app.map;

import androidx.compose.runtime.internal.ComposableLambda;
import app.context.ActivityContext;
import app.core2.LocationState;
import app.core2.MapStateUpdater;
import app.fuel.ui.ComposeScreens;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.geo.MapProvider;
import app.lang.UnitValue;
import app.layers.MapLayerHolder;
import app.parking3.ParkingZoneCostIndicationEntity;
import app.parking3.ParkingZoneEntity;
import app.parking4.ParkingTransaction;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerHelper;
import app.sources.MapSourceUtils;
import com.mapbox.maps.MapView;
import reveal.RevealState;
import ui.layout.Settings;

import java.time.ZonedDateTime;

public final class DispatchLambda implements TwoArgFunction {
    /**
     * Kind codes are 0 for MapHost, 1 for MapStateUpdater.update, 2 for fetchLocations, 3 for
     * ScheduledStopSheet and 4 for ScheduleDateRow. Kind 4 is reached through the default branch.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * Untyped slots shared by every kind. Their runtime type depends on kind, so a mismatch shows
     * up only as a ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 1 stores the composable lambda, function and layer holder in first to third, the
     * location state in fourth and the settings in fifth.
     */
    public DispatchLambda(ComposableLambda composableLambda, ZeroArgFunction zeroArgFunction, MapLayerHolder mapLayerHolder, boolean enabled, LocationState locationState, Settings settings, int i) {
        this.kind = 1;
        this.first = composableLambda;
        this.second = zeroArgFunction;
        this.third = mapLayerHolder;
        this.enabled = enabled;
        this.fourth = locationState;
        this.fifth = settings;
    }

    /**
     * Kind 2 puts the map provider in fourth and the function in fifth, matching the argument
     * order of MapSourceUtils.fetchLocations.
     */
    public DispatchLambda(String text, ParkingZoneEntity parkingZoneEntity, ParkingZoneCostIndicationEntity parkingZoneCostIndicationEntity, MapProvider mapProvider, boolean enabled, ZeroArgFunction zeroArgFunction, int i) {
        this.kind = 2;
        this.first = text;
        this.second = parkingZoneEntity;
        this.third = parkingZoneCostIndicationEntity;
        this.fourth = mapProvider;
        this.enabled = enabled;
        this.fifth = zeroArgFunction;
    }

    /**
     * Kind 4 puts the date in first and the four functions in second to fifth, in order.
     */
    public DispatchLambda(ZonedDateTime zonedDateTime, boolean enabled, ZeroArgFunction second, ZeroArgFunction third, ZeroArgFunction fourth, ZeroArgFunction fifth, int i) {
        this.kind = 4;
        this.first = zonedDateTime;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 0 follows the MapHost parameter order, with enabled passed sixth.
     */
    public DispatchLambda(RevealState revealState, MapView mapView, MapViewModel mapViewModel, MapAnalyticsViewModel mapAnalyticsViewModel, ActivityContext activityContext, boolean enabled, int i) {
        this.kind = 0;
        this.first = revealState;
        this.second = mapView;
        this.third = mapViewModel;
        this.fourth = mapAnalyticsViewModel;
        this.fifth = activityContext;
        this.enabled = enabled;
    }

    /**
     * Kind 3 takes enabled as its first parameter, yet the transaction is stored in first and the
     * date in second.
     */
    public DispatchLambda(boolean enabled, ParkingTransaction parkingTransaction, ZonedDateTime zonedDateTime, ZeroArgFunction zeroArgFunction, TwoArgFunction twoArgFunction, OneArgFunction oneArgFunction, int i) {
        this.kind = 3;
        this.enabled = enabled;
        this.first = parkingTransaction;
        this.second = zonedDateTime;
        this.third = zeroArgFunction;
        this.fourth = twoArgFunction;
        this.fifth = oneArgFunction;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed = ComposerHelper.updateChangedFlags(1);
                MapScreenKt.MapHost((RevealState) this.first, (MapView) this.second, (MapViewModel) this.third, (MapAnalyticsViewModel) this.fourth, (ActivityContext) this.fifth, this.enabled, composer, changed);
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Each case passes its own constant: 7 here, 1 for kinds 0, 2 and 3, and 3457 in
                // the default. Keep each constant with the call it belongs to.
                int changed = ComposerHelper.updateChangedFlags(7);
                MapStateUpdater.update((ComposableLambda) this.first, (ZeroArgFunction) this.second, (MapLayerHolder) this.third, this.enabled, (LocationState) this.fourth, (Settings) this.fifth, composer, changed);
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed = ComposerHelper.updateChangedFlags(1);
                MapSourceUtils.fetchLocations((String) this.first, (ParkingZoneEntity) this.second, (ParkingZoneCostIndicationEntity) this.third, (MapProvider) this.fourth, this.enabled, (ZeroArgFunction) this.fifth, composer, changed);
                return UnitValue.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed = ComposerHelper.updateChangedFlags(1);
                ComposeScreens.ScheduledStopSheet(this.enabled, (ParkingTransaction) this.first, (ZonedDateTime) this.second, (ZeroArgFunction) this.third, (TwoArgFunction) this.fourth, (OneArgFunction) this.fifth, composer, changed);
                return UnitValue.INSTANCE;
            }
            // Any kind outside 0 to 3 lands here, and only the ZonedDateTime constructor produces
            // one, with kind 4.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed = ComposerHelper.updateChangedFlags(3457);
                ComposeScreens.ScheduleDateRow((ZonedDateTime) this.first, this.enabled, (ZeroArgFunction) this.second, (ZeroArgFunction) this.third, (ZeroArgFunction) this.fourth, (ZeroArgFunction) this.fifth, composer, changed);
                return UnitValue.INSTANCE;
            }
        }
    }
}

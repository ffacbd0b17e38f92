/*
 * Stores the arguments of one of two composable calls so they can be run later as a two-argument
 * function taking a Composer and an int. Kind 0 renders MapScreen and kind 1 renders
 * ConnectorViews.showChargingStatus.
 */
package app.map;

import app.charging2.TariffElement;
import app.context.ActivityContext;
import app.evcharging.connector.ConnectorViews;
import app.functions.TwoArgFunction;
import app.lang.UnitValue;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerHelper;
import com.lokalise.sdk.LokaliseResources;

public final class MapActionLambda implements TwoArgFunction {
    public final int kind;
    /**
     * target, data and extra are untyped and change meaning with kind. invoke casts them back, so
     * each constructor's field order must match its case.
     */
    public final Object target;
    public final boolean enabled;
    public final Object data;
    public final Object extra;

    public MapActionLambda(MapViewModel mapViewModel, boolean enabled, ActivityContext activityContext, MapAnalyticsViewModel mapAnalyticsViewModel, int i) {
        this.kind = 0;
        this.target = mapViewModel;
        this.enabled = enabled;
        this.data = activityContext;
        this.extra = mapAnalyticsViewModel;
    }

    /**
     * The resources go to target, the tariff to data and the text to extra, the same order
     * showChargingStatus takes them.
     */
    public MapActionLambda(LokaliseResources lokaliseResources, TariffElement tariffElement, String text, boolean enabled, int i) {
        this.kind = 1;
        this.target = lokaliseResources;
        this.data = tariffElement;
        this.extra = text;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed = ComposerHelper.updateChangedFlags(1);
                MapScreenKt.MapScreen((MapViewModel) this.target, this.enabled, (ActivityContext) this.data, (MapAnalyticsViewModel) this.extra, composer, changed);
                return UnitValue.INSTANCE;
            }
            // Every kind other than 0 comes here, and only the LokaliseResources constructor sets
            // one, with kind 1.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed = ComposerHelper.updateChangedFlags(1);
                Object resources = this.target;
                Object tariff = this.data;
                String text = (String) this.extra;
                ConnectorViews.showChargingStatus((LokaliseResources) resources, (TariffElement) tariff, text, this.enabled, composer, changed);
                return UnitValue.INSTANCE;
            }
        }
    }
}

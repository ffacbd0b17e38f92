/*
 * Records the arguments of one AppHelpers.TariffSection call and replays it whenever the object is
 * invoked with a Composer, returning r9.C_2.a. The stored values are a Modifier, a
 * PixelCopyHolder, a location price and its details, two callbacks, two strings, a distance, a
 * PriceLevel, a Region, a count and the MapViewModel. Two further ints become the final change
 * arguments.
 */
package app.logging.ui;

import androidx.compose.runtime.Composer;
import app.charging.ui3.AppHelpers;
import app.map.MapViewModel;

import data.fueling.FuelingLocationDetails;
import data.fueling.FuelingLocationPrice;
import data.fueling.PriceLevel;
import data.fueling.Region;

public final class RouteStepAction implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier scope;
    public final PixelCopyHolder config;
    public final FuelingLocationPrice query;
    public final FuelingLocationDetails location;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onAction;
    public final String title;
    public final String subtitle;
    public final Double distance;
    /**
     * Holds a PriceLevel and is passed right after distance.
     */
    public final PriceLevel route;
    public final boolean isActive;
    public final Region style;
    public final int count;
    public final MapViewModel viewModel;
    public final int flags;
    public final int index;

    public RouteStepAction(final androidx.compose.ui.Modifier scope, final PixelCopyHolder config, final FuelingLocationPrice query, final FuelingLocationDetails location, final kotlin.jvm.functions.Function2 content, final kotlin.jvm.functions.Function1 onAction, final String title, final String subtitle, final Double distance, final PriceLevel route, final boolean isActive, final Region style, final int count, final MapViewModel viewModel, final int flags, final int index) {
        super();
        this.scope = scope;
        this.config = config;
        this.query = query;
        this.location = location;
        this.content = content;
        this.onAction = onAction;
        this.title = title;
        this.subtitle = subtitle;
        this.distance = distance;
        this.route = route;
        this.isActive = isActive;
        this.style = style;
        this.count = count;
        this.viewModel = viewModel;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object object, final Object any) {
        final Composer composer = (Composer) object;
        ((Integer) any).intValue();
        // Two ints are derived per call: flags with bit 0 set and index as stored, each run
        // through a0.b_2.A; e.g. flags 8 and index 3 yield a0.b_2.A(9) and a0.b_2.A(3).
        final int changed = a0.b_2.A(this.flags | 1);
        final int changed1 = a0.b_2.A(this.index);
        // The Composer sits between viewModel and the two derived ints; all other arguments follow
        // field order.
        AppHelpers.TariffSection(this.scope, this.config, this.query, this.location, this.content, this.onAction, this.title, this.subtitle, this.distance, this.route, this.isActive, this.style, this.count, this.viewModel, composer, changed, changed1);
        return r9.C_2.a;
    }
}

/*
 * Keeps every argument of one AppHelpers.FuelingContent call: the selected location, a map Point,
 * the callbacks, the MapViewModel and one int. It repeats that call whenever the object is invoked
 * with a Composer. The two trailing ints come from a0.b_2.A, one fed a constant and one fed the
 * stored changed1.
 */
package app.logging.ui;

import androidx.compose.runtime.Composer;
import app.charging.ui3.AppHelpers;
import app.map.MapViewModel;
import app.map.SelectedFuelingLocation;

import com.mapbox.geojson.Point;

public final class MapSourceAction implements kotlin.jvm.functions.Function2 {

    public final SelectedFuelingLocation location;
    public final Point at;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function1 onCancel;
    public final kotlin.jvm.functions.Function2 onPrimary;
    public final kotlin.jvm.functions.Function1 onExpand;
    public final kotlin.jvm.functions.Function0 onToggleReply;
    public final kotlin.jvm.functions.Function0 onComplete;
    public final kotlin.jvm.functions.Function0 onNavigate;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onClose;
    public final MapViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onHide;
    public final int changed1;

    public MapSourceAction(final SelectedFuelingLocation location, final Point at, final kotlin.jvm.functions.Function1 onDismiss, final kotlin.jvm.functions.Function1 onCancel, final kotlin.jvm.functions.Function2 onPrimary, final kotlin.jvm.functions.Function1 onExpand, final kotlin.jvm.functions.Function0 onToggleReply, final kotlin.jvm.functions.Function0 onComplete, final kotlin.jvm.functions.Function0 onNavigate, final kotlin.jvm.functions.Function0 onShare, final kotlin.jvm.functions.Function0 onClose, final MapViewModel viewModel, final kotlin.jvm.functions.Function0 onHide, final int changed, final int changed1) {
        super();
        this.location = location;
        this.at = at;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onPrimary = onPrimary;
        this.onExpand = onExpand;
        this.onToggleReply = onToggleReply;
        this.onComplete = onComplete;
        this.onNavigate = onNavigate;
        this.onShare = onShare;
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.onHide = onHide;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object object, final Object any) {
        final Composer composer = (Composer) object;
        ((Integer) any).intValue();
        // Unlike CostAction and its peers, no stored flags feed this first value: it always comes
        // from the constant 1, whereas changed1 goes through a0.b_2.A with no bit added.
        final int changed = a0.b_2.A(1);
        final int changed1 = a0.b_2.A(this.changed1);
        // viewModel and onHide are copied into locals first but land in the same positions the
        // fields would, directly before the Composer.
        final MapViewModel viewModel = this.viewModel;
        final kotlin.jvm.functions.Function0 onHide = this.onHide;
        // Argument order has to match FuelingContent's parameters: several callbacks share a
        // function type, so swapping two of them would still compile but wire the wrong handler.
        AppHelpers.FuelingContent(this.location, this.at, this.onDismiss, this.onCancel, this.onPrimary, this.onExpand, this.onToggleReply, this.onComplete, this.onNavigate, this.onShare, this.onClose, viewModel, onHide, composer, changed, changed1);
        return r9.C_2.a;
    }
}

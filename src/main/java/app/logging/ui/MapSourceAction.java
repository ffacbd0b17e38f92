package app.logging.ui;

import androidx.compose.runtime.Composer;
import app.charging.ui3.AppHelpers;
import app.map.MapViewModel;
import app.map.SelectedFuelingLocation;

import com.mapbox.geojson.Point;

/**
 * Deferred call to AppHelpers.FuelingContent. It holds every content argument, so invoke needs
 * only a composer and an Integer.
 */
public final class MapSourceAction implements F9.e_2 {

    public final SelectedFuelingLocation location;
    public final Point at;
    public final F9.c_2 onDismiss;
    public final F9.c_2 onCancel;
    public final F9.e_2 onPrimary;
    public final F9.c_2 onExpand;
    public final F9.a_2 onToggleReply;
    public final F9.a_2 onComplete;
    public final F9.a_2 onNavigate;
    public final F9.a_2 onShare;
    public final F9.a_2 onClose;
    public final MapViewModel viewModel;
    public final F9.a_2 onHide;
    public final int changed1;

    public MapSourceAction(final SelectedFuelingLocation location, final Point at, final F9.c_2 onDismiss, final F9.c_2 onCancel, final F9.e_2 onPrimary, final F9.c_2 onExpand, final F9.a_2 onToggleReply, final F9.a_2 onComplete, final F9.a_2 onNavigate, final F9.a_2 onShare, final F9.a_2 onClose, final MapViewModel viewModel, final F9.a_2 onHide, final int changed, final int changed1) {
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
        // The first argument must be an a0.l_2 and the second an Integer, or these casts throw
        // ClassCastException.
        final Composer composer = (Composer) object;
        ((Integer) any).intValue();
        // The first flag word always comes from the constant 1, so it is the same on every call
        // whatever the instance was built with.
        final int changed = a0.b_2.A(1);
        // The second flag word is the only one taken from constructor input.
        final int changed1 = a0.b_2.A(this.changed1);
        final MapViewModel viewModel = this.viewModel;
        final F9.a_2 onHide = this.onHide;
        AppHelpers.FuelingContent(this.location, this.at, this.onDismiss, this.onCancel, this.onPrimary, this.onExpand, this.onToggleReply, this.onComplete, this.onNavigate, this.onShare, this.onClose, viewModel, onHide, composer, changed, changed1);
        return r9.C_2.a;
    }
}

package app.parking.ui;

import app.carwash.CarwashDetails;
import app.fuel.compose.SharedUtils;

import androidx.compose.runtime.Composer;

import r9.C_2;

public final class ScreenContentFunction implements F9.e_2 {
    public final CarwashDetails details;
    public final boolean compact;
    public final boolean expanded;
    public final F9.c_2 onDismiss;
    public final F9.a_2 onEmpty;
    public final F9.a_2 onLoading;
    public final F9.c_2 onRetry;
    public final F9.c_2 onSelect;

    public ScreenContentFunction(CarwashDetails details, boolean compact, boolean expanded, F9.c_2 onSelect, F9.c_2 onDismiss, F9.c_2 onRetry, F9.a_2 onLoading, F9.a_2 onEmpty, int flags) {
        this.details = details;
        this.compact = compact;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onLoading = onLoading;
        this.onEmpty = onEmpty;
    }

    @Override // F9.e_2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are always computed from a fixed 1, never taken from obj2.
        int changed = a0.b_2.A(1);
        // The callback order must match the parameters of CarwashDetailsContent. Swapping two
        // callbacks of the same type still compiles but routes events to the wrong handler.
        SharedUtils.CarwashDetailsContent(this.details, this.compact, this.expanded, this.onSelect, this.onDismiss, this.onRetry, this.onLoading, this.onEmpty, composer, changed);
        return C_2.a;
    }
}

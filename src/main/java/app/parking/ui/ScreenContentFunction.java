/*
 * A composable callback that renders CarwashDetailsContent from the carwash details, the compact
 * and expanded flags and five callbacks fixed at construction. Each invoke casts its first
 * argument to a Composer and forwards everything together with a changed value from a0.b_2.A(1).
 */
package app.parking.ui;

import app.carwash.CarwashDetails;
import app.fuel.compose.SharedUtils;

import androidx.compose.runtime.Composer;

import r9.C_2;

public final class ScreenContentFunction implements kotlin.jvm.functions.Function2 {
    public final CarwashDetails details;
    public final boolean compact;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function0 onEmpty;
    public final kotlin.jvm.functions.Function0 onLoading;
    public final kotlin.jvm.functions.Function1 onRetry;
    public final kotlin.jvm.functions.Function1 onSelect;

    public ScreenContentFunction(CarwashDetails details, boolean compact, boolean expanded, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function1 onRetry, kotlin.jvm.functions.Function0 onLoading, kotlin.jvm.functions.Function0 onEmpty, int flags) {
        this.details = details;
        this.compact = compact;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onLoading = onLoading;
        this.onEmpty = onEmpty;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = a0.b_2.A(1);
        // Arguments are passed in constructor order: details, the two flags, then onSelect,
        // onDismiss, onRetry, onLoading and onEmpty. Reordering either list means changing the
        // other to match.
        SharedUtils.CarwashDetailsContent(this.details, this.compact, this.expanded, this.onSelect, this.onDismiss, this.onRetry, this.onLoading, this.onEmpty, composer, changed);
        return C_2.a;
    }
}

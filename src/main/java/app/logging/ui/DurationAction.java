/*
 * Captures the arguments of one AppHelpers.ProgressRow call: a count, two long values, a callback,
 * two booleans and a Modifier. It repeats that call with them whenever the object is invoked with
 * a Composer, returning r9.C_2.a.
 */
package app.logging.ui;

import androidx.compose.runtime.Composer;
import app.charging.ui3.AppHelpers;

public final class DurationAction implements kotlin.jvm.functions.Function2 {

    public final int count;
    public final long startValue;
    public final long endValue;
    public final kotlin.jvm.functions.Function0 onVisibilityChange;
    public final boolean reverseLayout;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier scope;
    public final int flags;

    public DurationAction(final int count, final long startValue, final long endValue, final kotlin.jvm.functions.Function0 onVisibilityChange, final boolean reverseLayout, final boolean enabled, final androidx.compose.ui.Modifier scope, final int flags) {
        super();
        this.count = count;
        this.startValue = startValue;
        this.endValue = endValue;
        this.onVisibilityChange = onVisibilityChange;
        this.reverseLayout = reverseLayout;
        this.enabled = enabled;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object object, final Object any) {
        // The first argument must be a Composer, or this cast throws ClassCastException before
        // ProgressRow is called.
        final Composer composer = (Composer) object;
        ((Integer) any).intValue();
        // Bit 0 is set on a copy of the stored flags, e.g. 4 becomes 5, and the result of a0.b_2.A
        // takes the last parameter after the Composer.
        final int changed = a0.b_2.A(this.flags | 1);
        AppHelpers.ProgressRow(this.count, this.startValue, this.endValue, this.onVisibilityChange, this.reverseLayout, this.enabled, this.scope, composer, changed);
        return r9.C_2.a;
    }
}

/*
 * Captures the arguments of one SharedUtils.PriceText call: a Modifier, a distance, a long
 * duration, a count, a FontWeight and an enabled flag. It repeats that call whenever the object is
 * invoked with a Composer, returning r9.C_2.a.
 */
package app.logging.ui;

import androidx.compose.runtime.Composer;
import app.fuel.compose.SharedUtils;

public final class TimedAction implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier scope;
    public final Double distance;
    public final long duration;
    public final int count;
    public final androidx.compose.ui.text.font.FontWeight shape;
    public final boolean enabled;
    public final int flags;
    public final int index;

    public TimedAction(final androidx.compose.ui.Modifier scope, final Double distance, final long duration, final int count, final androidx.compose.ui.text.font.FontWeight shape, final boolean enabled, final int flags, final int index) {
        super();
        this.scope = scope;
        this.distance = distance;
        this.duration = duration;
        this.count = count;
        this.shape = shape;
        this.enabled = enabled;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object object, final Object any) {
        final Composer composer = (Composer) object;
        ((Integer) any).intValue();
        // Bit 0 is set on a copy of flags before a0.b_2.A, e.g. flags 2 gives 3, while index
        // passes through untouched as the last argument after the derived value.
        final int changed = a0.b_2.A(this.flags | 1);
        SharedUtils.PriceText(this.scope, this.distance, this.duration, this.count, this.shape, this.enabled, composer, changed, this.index);
        return r9.C_2.a;
    }
}

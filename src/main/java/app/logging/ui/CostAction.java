/*
 * Captures the arguments of one CommonUtils.ShowLocationPrice call and replays that call each time
 * the object is invoked with a Composer, returning r9.C_2.a. The fields are final, so every replay
 * uses the same scope, distance, price level, flags, region and index.
 */
package app.logging.ui;

import androidx.compose.runtime.Composer;
import app.ui.common.CommonUtils;

import data.fueling.PriceLevel;
import data.fueling.Region;

public final class CostAction implements kotlin.jvm.functions.Function2 {

    public final m0.p_2 scope;
    public final Double distance;
    public final PriceLevel level;
    public final boolean enabled;
    public final Region style;
    public final boolean visible;
    public final int flags;
    public final int index;

    public CostAction(final m0.p_2 scope, final Double distance, final PriceLevel level, final boolean enabled, final Region style, final boolean visible, final int flags, final int index) {
        super();
        this.scope = scope;
        this.distance = distance;
        this.level = level;
        this.enabled = enabled;
        this.style = style;
        this.visible = visible;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object object, final Object any) {
        final Composer composer = (Composer) object;
        ((Integer) any).intValue();
        // Bit 0 is set on a copy of flags before a0.b_2.A, e.g. flags 6 gives 7; index goes to the
        // last parameter exactly as stored.
        final int changed = a0.b_2.A(this.flags | 1);
        CommonUtils.ShowLocationPrice(this.scope, this.distance, this.level, this.enabled, this.style, this.visible, composer, changed, this.index);
        return r9.C_2.a;
    }
}

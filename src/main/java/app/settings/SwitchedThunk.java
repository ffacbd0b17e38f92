/*
 * No-argument function whose result depends on variant. Variants 0 to 2 allocate an empty array
 * sized to a Flow array source; any other variant computes a color from a ColorTransitionState
 * source.
 */
package app.settings;

import app.animation.Easings;
import app.core2.ColorPair;
import app.core2.ColorTransitionState;
import app.core2.ScrollHolder;
import app.core2.ScrollMetrics;
import kotlinx.coroutines.flow.Flow;
import app.functions.ZeroArgFunction;
import app.graphics.Color2;
import app.graphics.ColorUtils;
import app.math.CoroutineHelpers;

public final class SwitchedThunk implements ZeroArgFunction {
    public final int variant;
    public final Object source;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new Boolean[((Flow[]) this.source).length];
            case 1:
                return new Object[((Flow[]) this.source).length];
            case 2:
                return new Boolean[((Flow[]) this.source).length];
            default:
                ColorTransitionState state = (ColorTransitionState) this.source;
                ScrollHolder scrollHolder = state.scrollHolder;
                float target = 0.0f;
                float progress = 0.0f;
                // Progress stays 0 when there is no scroll holder, no metrics or a zero range,
                // which also avoids dividing by zero.
                if (scrollHolder != null) {
                    ScrollMetrics metrics = scrollHolder.metrics;
                    if (metrics != null) {
                        float range = metrics.range;
                        if (range != 0.0f) {
                            progress = 1 - (CoroutineHelpers.clamp(range - metrics.position.floatValue(), metrics.range, 0.0f) / metrics.range);
                        }
                    }
                }
                // The 0.01 threshold makes target only ever 0 or 1. For example, range 100 and
                // position 50 give 100 - 50 = 50, then 50 / 100 = 0.5, so progress is 0.5 and
                // target is 1; position 0 gives 100 / 100 = 1, so progress is 0 and target is 0.
                if (progress > 0.01f) {
                    target = 1.0f;
                }
                ColorPair colors = state.colors;
                return new Color2(ColorUtils.lerp(colors.startColor, colors.endColor, Easings.standard.transform(target)));
        }
    }

    public SwitchedThunk(int variant, Object source) {
        this.variant = variant;
        this.source = source;
    }
}

/*
 * Holds the arguments for one MapHelpers.RangeSlider call and replays them on invoke, passing the
 * cast Composer and two masks built with b_2.A. The second invoke argument is ignored, and C_2.a
 * is returned.
 */
package app.callbacks;

import b1.H_2;

import androidx.compose.ui.Modifier;

import r9.C_2;

import a0.b_2;
import androidx.compose.runtime.Composer;

import app.core3.MapHelpers;

import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    public final Modifier style;
    public final String text;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final H_2 colors;
    public final boolean showValue;
    public final long minValue;
    public final long maxValue;
    public final long currentValue;
    public final float fraction;
    public final Integer startMarker;
    public final Integer endMarker;
    public final int steps;
    public final int mask;
    public final int flags;

    public TextFieldContentLambda(
            Modifier style, String text, kotlin.jvm.functions.Function1 onValueChange,
            boolean enabled, boolean readOnly, H_2 colors,
            boolean showValue, long minValue, long maxValue, long currentValue,
            float fraction, Integer startMarker, Integer endMarker, int steps,
            int stepsExtra, int mask, int flags) {
        this.style = style;
        this.text = text;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.colors = colors;
        this.showValue = showValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
        this.fraction = fraction;
        this.startMarker = startMarker;
        this.endMarker = endMarker;
        this.steps = steps;
        this.mask = mask;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The first mask is b_2.A(1), built from a constant, so it depends on no field and is
        // identical on every invocation.
        int changed2 = b_2.A(1);
        // Unlike the first mask, mask is converted without ORing in 1. flags is passed last with
        // no conversion.
        int changed1 = b_2.A(mask);

        // Arguments follow the constructor order, with the Composer inserted after steps.
        // minValue, maxValue and currentValue are adjacent longs, so reordering them still
        // compiles but swaps their meaning.
        MapHelpers.RangeSlider(
                style, text, onValueChange, enabled, readOnly,
                colors, showValue, minValue, maxValue, currentValue,
                fraction, startMarker, endMarker, steps,
                c, changed2, changed1, flags);
        return C_2.a;
    }
}

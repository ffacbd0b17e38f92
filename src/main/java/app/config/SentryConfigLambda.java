/*
 * Compose content lambda that holds seven values captured at construction. On each invocation it
 * passes all of them to a_2.h, together with the composer and updateChangedFlags(1).
 */
package app.config;

import app.core2.TextFieldStyle;
import app.functions.ThreeArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import common.UnitValue;
import androidx.compose.runtime.Composer;
import runtime.ComposerHelper;

public final class SentryConfigLambda implements TwoArgFunction {
    public final int actionRes;
    public final Integer colorRes;
    public final ZeroArgFunction enabled;
    public final TwoArgFunction fontRes;
    public final long fontSize;
    public final ThreeArgFunction fontWeightRes;
    public final TextFieldStyle style;

    /**
     * The final int parameter is not stored; only the first seven arguments are kept.
     */
    public SentryConfigLambda(int i, Integer num, ZeroArgFunction zeroArgFunction, TwoArgFunction twoArgFunction, long j, ThreeArgFunction threeArgFunction, TextFieldStyle textFieldStyle, int i2) {
        this.actionRes = i;
        this.colorRes = num;
        this.enabled = zeroArgFunction;
        this.fontRes = twoArgFunction;
        this.fontSize = j;
        this.fontWeightRes = threeArgFunction;
        this.style = textFieldStyle;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value Compose supplies was unboxed and dropped, so the flags passed on are
        // the same on every call regardless of what the caller sent.
        io.sentry.config.a_2.h(this.actionRes, this.colorRes, this.enabled, this.fontRes, this.fontSize, this.fontWeightRes, this.style, composer, ComposerHelper.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}

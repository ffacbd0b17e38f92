/*
 * Draws content for one Integer label, chosen by kind. Kind 0 turns the label into a string with
 * io.sentry.config.a_2.L and shows it through D3_2.b in a style derived from headlineMedium and
 * onSurface. Every other kind loads a vector painter for the label and passes it to z1_2.a with
 * AppColors.primary.
 */
package app.callbacks;

import W0.TextKt;
import androidx.compose.ui.text.TextStyle;

import X.D3_2;
import X.z1_2;

import androidx.compose.runtime.Composer;

import app.fuel.ui.FuelComposeUtils;

import kotlin.jvm.functions.Function2;

import app.theme.AppColors;
import app.theme.TextStyles;

import r9.C_2;

public final class SwitchContentLambda implements Function2 {
    public final int kind;
    public final Integer label;

    public SwitchContentLambda(Integer label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) composer;
                int chunk = ((Number) changed).intValue();
                // When the low two bits equal 2 and the composer is skipping, the body is skipped,
                // and the method still returns C_2.a. Here the Composer interface is used
                // directly, with no ComposerImpl cast.
                if ((chunk & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    String str = io.sentry.config.a_2.L(c, label);
                    final TextStyle textStyle = TextKt.a(TextStyle.Companion,
                            TextStyles.headlineMedium,
                            AppColors.onSurface, 0L, null, null, 0L, 0L, null,
                            null, 0xFFFFFE);

                    D3_2.b(
                            str, null, 0L, 0L, null, 0L, null, 0L,
                            2, false, 1, 0, null, textStyle,
                            c, 0, 24960, 110590);
                }
                return C_2.a;
            }
            // Any kind other than 0, including negative values, lands here.
            default: {
                Composer c = (Composer) composer;
                int chunk = ((Number) changed).intValue();
                if ((chunk & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    z1_2.a(
                            FuelComposeUtils.loadVectorPainter(label, 0, c), null, null,
                            AppColors.primary, c, 3120, 4);
                }
                return C_2.a;
            }
        }
    }
}

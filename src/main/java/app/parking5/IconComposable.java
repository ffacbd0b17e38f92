/*
 * Draws one of three vector icons, chosen by kind, through z1_2.a, each behind the usual skip
 * check for composable lambdas. The three static instances are the only ones created here and are
 * shared; the holder classes wrap them once in ComposableLambda objects.
 */
package app.parking5;

import androidx.compose.runtime.Composer;
import X.z1_2;
import app.fuel.ui.FuelComposeUtils;
import app.functions.TwoArgFunction;
import app.theme.AppColors;
import base.UnitValue;

public final class IconComposable implements TwoArgFunction {
    public static final IconComposable leadingIcon = new IconComposable(0);
    public static final IconComposable trailingIcon = new IconComposable(1);
    public static final IconComposable actionIcon = new IconComposable(2);

    // Selects which icon this lambda draws.
    public final int kind;

    public IconComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        switch (kind) {
            case 0 -> {
                // Skips when the low two bits of $changed equal 2 and the composer allows
                // skipping; any other combination loads the painter and draws.
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Cases 0 and 1 differ only in the drawable resource id. Both pass
                    // AppColors.iconColor and the same trailing flag pair 3120, 4.
                    z1_2.a(FuelComposeUtils.loadVectorPainter(2131230935, 0, $composer), null, null, AppColors.iconColor, $composer, 3120, 4);
                }
                return UnitValue.INSTANCE;
            }
            case 1 -> {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    z1_2.a(FuelComposeUtils.loadVectorPainter(2131230934, 0, $composer), null, null, AppColors.iconColor, $composer, 3120, 4);
                }
                return UnitValue.INSTANCE;
            }
            default -> {
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Any kind other than 0 or 1 lands here. It passes 0L in the colour position
                    // where the other cases pass AppColors.iconColor, and uses the trailing flags
                    // 48, 12.
                    z1_2.a(FuelComposeUtils.loadVectorPainter(2131230939, 0, $composer), null, null, 0L, $composer, 48, 12);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}

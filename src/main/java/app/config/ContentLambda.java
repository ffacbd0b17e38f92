/*
 * Compose content lambda that draws text in the displaySmall style tinted with onSurface. The
 * string passed is the result of a_2.L for the composer and the stored int.
 */
package app.config;

import app.core2.TextComposables;
import app.functions.TwoArgFunction;
import app.theme.AppColors;
import app.theme.TextStyles;
import common.UnitValue;
import androidx.compose.runtime.Composer;
import app.ui.text.TextStyleSpec;

public final class ContentLambda implements TwoArgFunction {
    public final int sizeRes;

    public ContentLambda(int i) {
        this.sizeRes = i;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip: leave the group untouched.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
        }
        TextComposables.text(io.sentry.config.a_2.L(composer, this.sizeRes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyleSpec.copyDefault(TextStyles.displaySmall, AppColors.onSurface, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0, 131070);
        return UnitValue.INSTANCE;
    }
}

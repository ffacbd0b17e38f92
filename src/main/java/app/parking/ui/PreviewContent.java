/*
 * A composable body that draws AppUtils.IconWithLabel with the app's content and surface colors.
 * Its modifier is built by k.h from a one-unit border stroke in the border color, that stroke's
 * brush, and an eight-unit rounded shape. When the changed bits and the composer allow it, the
 * body skips drawing.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.helpers.AppUtils;
import app.theme.AppColors;

import app.support2.k;

import m0.p_2;

import r9.C_2;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.foundation.BorderStroke;

public final class PreviewContent implements kotlin.jvm.functions.Function2 {

    /**
     * The single shared instance that ComposableCache wraps.
     */
    public static final PreviewContent INSTANCE = new PreviewContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            long contentColor = AppColors.contentColor;
            long surfaceColor = AppColors.surfaceColor;
            p_2 modifier = p_2.a;
            BorderStroke border = i6.l_2.b(1, AppColors.borderColor);
            androidx.compose.foundation.shape.RoundedCornerShape shape = N.e_2.a(8);
            Brush brush = border.getBrush();
            AppUtils.IconWithLabel(contentColor, 2131230912, surfaceColor, k.h(modifier, z.BorderKt.getA(border), brush, shape), composer, 390, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return C_2.a;
    }
}

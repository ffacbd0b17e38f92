package app.parking.ui;

import a0.l_2;
import a0.q;

import app.helpers.AppUtils;
import app.theme.AppColors;

import app.support2.k;

import m0.p_2;

import r9.C_2;

import t0.P_2;

import z.t_2;

public final class PreviewContent implements kotlin.jvm.functions.Function2 {

    public static final PreviewContent INSTANCE = new PreviewContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        int changed = ((Number) obj2).intValue();
        // skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((q) composer).B()) {
            long contentColor = AppColors.contentColor;
            long surfaceColor = AppColors.surfaceColor;
            p_2 modifier = p_2.a;
            // border supplies both the width (border.a) and the brush (border.b) passed to the
            // modifier below.
            t_2 border = i6.l_2.b(1, AppColors.borderColor);
            N.d_2 shape = N.e_2.a(8);
            P_2 brush = border.b;
            AppUtils.IconWithLabel(contentColor, 2131230912, surfaceColor, k.h(modifier, border.a, brush, shape), composer, 390, 0);
        } else {
            ((q) composer).R();
        }
        return C_2.a;
    }
}

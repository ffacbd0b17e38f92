/*
 * Supplies three-argument row content whose branch is fixed by variant, set at construction.
 * Variants 0, 1 and any other value outside 0 to 2 share one path: the result of L(composer,
 * value) and a style built from TextStyles.headlineSmall and AppColors.textButton go to D3_2.b.
 * Variant 2 instead turns value itself into a decimal string and hands it to j1_2.b with a
 * titleSmall style in AppColors.badgeContent. Every branch casts its arguments to a RowScope, a
 * composer and an Int flag set, then runs the same flag test before any call. LocationListContent
 * builds variant 0 with a label resource id as value.
 */
package app.charging.ui

import T.j1_2
import W0.M_2
import X.D3_2
import app.theme.AppColors
import app.theme.TextStyles
import a0.*
import W0.a
import androidx.compose.foundation.layout.RowScope

class LabelButtonContent(val value: Int, val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // An instance always takes the same branch, because variant is a constructor value; no
        // branch uses the RowScope beyond its cast.
        when (variant) {
            0 -> {
                val text = p1 as RowScope
                val composer = p2 as a0.l_2
                val changed = (p3 as Number).toInt()
                // The mask test holds only when bit 0x10 of changed is set and bit 0x01 is clear.
                // For changed = 0x10, B() is then called and, if it is true, R() runs instead of
                // D3_2.b. For 0x11 or 0x00 the && stops before B(), and D3_2.b is always reached.
                if ((changed and 0x11) == 0x10 && (composer as a0.q).B()) {
                    composer.R()
                } else {
                    // value reaches this call only as the second argument of L with the composer,
                    // unlike variant 2, which formats it directly.
                    D3_2.b(
                        io.sentry.config.a_2.L(composer, value), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        M_2.a(TextStyles.headlineSmall, AppColors.textButton, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 131070,
                    )
                }
                return Unit
            }
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as a0.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as a0.q).B()) {
                    composer.R()
                } else {
                    D3_2.b(
                        io.sentry.config.a_2.L(composer, value), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        M_2.a(TextStyles.headlineSmall, AppColors.textButton, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 131070,
                    )
                }
                return Unit
            }
            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as a0.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as a0.q).B()) {
                    composer.R()
                } else {
                    // Variant 2 shows value as digits: 7 becomes "7", and a negative value keeps
                    // its minus sign.
                    val label = value.toString()
                    // Starts from TextStyles.titleSmall in AppColors.badgeContent and sets
                    // FontWeight.Medium. It also turns off Android font padding through
                    // PlatformTextStyle(includeFontPadding = false); the other branches leave
                    // weight and platform style null.
                    val style = M_2.a(
                        TextStyles.titleSmall, AppColors.badgeContent, 0L, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, 0L, androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false), null,
                        16252922,
                    )
                    // Unlike the other branches, this call goes to j1_2.b with a modifier built
                    // from m0.p_2.a and the arguments 0, 2, 0, 0 and 13.
                    j1_2.b(
                        label,
                        androidx.compose.foundation.layout.b_2.n(m0.p_2.a, 0.0f, 2.0f, 0.0f, 0.0f, 13),
                        0L, 0L, 0L, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532,
                    )
                }
                return Unit
            }
            else -> {
                val scope = p1 as RowScope
                val composer = p2 as a0.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as a0.q).B()) {
                    composer.R()
                } else {
                    D3_2.b(
                        io.sentry.config.a_2.L(composer, value), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        M_2.a(TextStyles.headlineSmall, AppColors.textButton, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 131070,
                    )
                }
                return Unit
            }
        }
    }
}

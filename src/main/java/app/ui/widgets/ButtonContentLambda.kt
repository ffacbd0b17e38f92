/*
 * Builds a button's content during composition. Three child slots are wrapped as composable
 * lambdas and a callback is derived from the theme. These are then passed, with the elevation, the
 * variant and the theme's sheet state, to androidx.compose.material.a_2.c, the same call
 * SurfaceContentLambda makes.
 */
package app.ui.widgets

import kotlin.jvm.internal.Lambda
import a0.*
import androidx.compose.foundation.shape.RoundedCornerShape

class ButtonContentLambda(
    val theme: SheetScaffoldState,
    val elevation: Float,
    val variant: Int,
    val icon: i0.c_2,
    val enabled: Boolean,
    val interactionSource: RoundedCornerShape,
    val borderWidth: Float,
    val contentColor: Long,
    val disabledColor: Long,
    val leadingContent: i0.c_2,
    val trailingContent: i0.c_2,
) : Lambda<Unit>(2), (a0.l_2, Int) -> Unit {
    override fun invoke(composer: a0.l_2, changed: Int) {
        val c = composer as a0.q
        // c.O receives the lowest bit of changed and whether the low two bits differ from 2. When
        // it returns false, the whole body is skipped and c.R runs instead.
        if (c.O(changed and 1, (changed and 3) != 2)) {
            val textColor: SheetState = theme.sheetState
            // i0.d_2.e wraps each slot under its own fixed integer key, and the three keys used
            // here are distinct.
            val icon1Col: i0.c_2 = i0.d_2.e(1143451324, SlotContentLambda(icon, elevation, 1), c)
            val centerCol: i0.c_2 = i0.d_2.e(1856649243, SheetContentLambda(enabled, theme, elevation, interactionSource, borderWidth, contentColor, disabledColor, leadingContent), c)
            val trailingCol: i0.c_2 = i0.d_2.e(-1011922215, A.k(17, trailingContent, theme), c)
            // The change check has to read its slot before the remembered value.
            val themeChanged = c.g(theme)
            var buttonLevel = c.L()
            // buttonLevel is rebuilt from B.r0_2(24, theme) and handed to c.i0 only when the theme
            // check reported a change or c.L returned the a0.k.a marker. Otherwise the value from
            // c.L is reused.
            if (themeChanged || buttonLevel === a0.k.a) {
                buttonLevel = B.r0_2(24, theme)
                c.i0(buttonLevel)
            }
            // The constant 25008 is passed as the last int in place of the incoming changed value.
            androidx.compose.material.a_2.c(icon1Col, centerCol, trailingCol, elevation, buttonLevel as () -> Any?, variant, textColor, c, 25008)
        } else {
            c.R()
        }
    }
}

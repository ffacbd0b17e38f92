/*
 * Turns a stored set of button arguments into a two-argument composable call. Each invoke forwards
 * every field, together with the composer it receives, to androidx.compose.material.a_2.a.
 */
package app.ui.widgets

import kotlin.jvm.internal.Lambda
import a0.*
import androidx.compose.foundation.shape.RoundedCornerShape

// The last constructor argument is accepted but not kept; the call always uses fixed flags.
class ButtonCallLambda(
    val content: i0.c_2,
    val modifier: m0.s_2,
    val colors: SheetScaffoldState,
    val trailing: i0.c_2,
    val elevation: Int,
    val enabled: Boolean,
    val shape: RoundedCornerShape,
    val borderWidth: Float,
    val contentColor: Long,
    val disabledColor: Long,
    val tonalElevation: Float,
    val borderColor: Long,
    val disabledBorderColor: Long,
    val icon: i0.c_2,
    changedBits: Int,
) : Lambda<Unit>(2), (a0.l_2, Int) -> Unit {
    /**
     * The incoming changed value is not read anywhere in this body.
     */
    override fun invoke(composer: a0.l_2, changed: Int) {
        val c: a0.l_2 = composer
        val flags = a0.b_2.A(7)
        // These locals only rename fields. The call below passes every field in the same order the
        // constructor declares them, so reordering one side means changing the other to match.
        val icon1Col: i0.c_2 = icon
        val centerCol: i0.c_2 = content
        val leadingElevation: Float = tonalElevation
        val trailingColor: Long = borderColor
        val actionColor: Long = disabledBorderColor
        androidx.compose.material.a_2.a(centerCol, modifier, colors, trailing, elevation, enabled, shape, borderWidth, contentColor, disabledColor, leadingElevation, trailingColor, actionColor, icon1Col, c, flags)
    }
}

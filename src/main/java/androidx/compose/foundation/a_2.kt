// Shortened background and clickable modifiers of foundation; colors as raw Longs or Color, and a mask
// that leaves the marked clickable arguments at their defaults.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import m0.color
import m0.omits

object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Any, shape: Shape): Modifier = modifier.background(color(color), shape)

    /** clickable with an interaction source and indication; the fifth argument is the role. */
    @JvmStatic
    fun d(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Any?, onClick: () -> Unit, mask: Int
    ): Modifier = modifier.clickable(
        if (mask.omits(0)) null else interactionSource, if (mask.omits(1)) null else indication,
        if (mask.omits(2)) true else enabled, null, if (mask.omits(4)) null else role as Role?, onClick
    )

    /** clickable; the third argument is the role. */
    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, role: Any?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask.omits(0)) true else enabled, role = if (mask.omits(2)) null else role as Role?, onClick = onClick
        )
}

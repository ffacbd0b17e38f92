/*
 * Six shared single-argument callbacks, picked by kind. Kinds 0 and 3 mark a semantics
 * configuration as a dialog or a popup by setting IsDialog or IsPopup to Unit. Kinds 1, 2 and 4
 * only type-check their argument and return Unit. Any other kind updates a PopupLayout's position,
 * but only while it is attached to a window.
 */
package compose.ui

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import kotlin.jvm.internal.Lambda
import T0.i
import androidx.compose.ui.layout.Placeable

/**
 * The arity goes to the base Lambda, and every companion instance uses 1.
 */
internal class SemanticsLambda(
    arity: Int,
    private val kind: Int,
) : Lambda<Any>(arity), (Any?) -> Any {

    companion object {
        val SEMANTICS_V_SETTER = SemanticsLambda(1, 0)
        val LONG_CONSUMER = SemanticsLambda(1, 1)
        val UNIT_CONSUMER_A = SemanticsLambda(1, 2)
        val SEMANTICS_U_SETTER = SemanticsLambda(1, 3)
        val UNIT_CONSUMER_B = SemanticsLambda(1, 4)
        val ATTACHED_WINDOW_CHECK = SemanticsLambda(1, 5)
    }

    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                // Reads the semantics property delegates before the key is set.
                T0.s_2.a
                (receiver as SemanticsConfiguration).i(SemanticsProperties.IsDialog, Unit)
                return Unit
            }
            1 -> {
                p0 as Number
                return Unit
            }
            2 -> {
                p0 as Placeable.PlacementScope
                return Unit
            }
            3 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                // Reads the semantics property delegates before the key is set.
                T0.s_2.a
                (receiver as SemanticsConfiguration).i(SemanticsProperties.IsPopup, Unit)
                return Unit
            }
            4 -> {
                p0 as Placeable.PlacementScope
                return Unit
            }
            else -> {
                p0 as PopupLayout
                if (p0.isAttachedToWindow) {
                    p0.updatePosition()
                }
                return Unit
            }
        }
    }
}

/*
 * Single-argument lambdas switched by kind. Kinds 0 and 1, and any kind other than 0 to 3, only
 * type-check the input and return true. Kind 2 passes a semantics receiver to T0.s_2.d and returns
 * Unit, and kind 3 wraps a SwipeValue in SwipeState.
 */
package app.ui.widgets

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class PredicateLambda(arity: Int, val kind: Int) : Lambda<Any>(arity), (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                // A null or wrongly typed input throws from the cast instead of returning false.
                input as SheetValue
                true
            }
            1 -> {
                input as SwipeValue
                true
            }
            2 -> {
                T0.s_2.d(input as SemanticsPropertyReceiver)
                Unit
            }
            3 -> SwipeState(input as SwipeValue)
            else -> {
                input as TargetValue
                true
            }
        }
    }

    /**
     * FIRST, SECOND and THIRD are shared instances for kinds 0, 1 and 2.
     */
    companion object {
        @JvmField
        val FIRST = PredicateLambda(1, 0)

        @JvmField
        val SECOND = PredicateLambda(1, 1)

        @JvmField
        val THIRD = PredicateLambda(1, 2)
    }
}

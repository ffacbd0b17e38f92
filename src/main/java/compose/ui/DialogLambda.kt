/*
 * Gives one ComposeDialog two behaviours, picked by kind: kind 0 shows the dialog, and any other
 * kind calls onDismiss only if the dialog state allows it.
 */
package compose.ui

import android.app.Dialog

import kotlin.jvm.internal.Lambda
import a0.*

internal class DialogLambda(
    private val owner: ComposeDialog,
    private val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                p0 as a0.H_2
                val dialog: Dialog = owner
                dialog.show()
                return J.I_2(10, dialog)
            }
            else -> {
                p0 as c.s_2
                // While canDismiss is false, dismiss requests are ignored.
                if (owner.state.canDismiss) {
                    owner.onDismiss.invoke()
                }
                return Unit
            }
        }
    }
}

/*
 * Tells Android's autofill framework that a view inside a Compose host was entered. The handle
 * supplies both the owning AndroidComposeView and the object used as the AutofillManager.
 */
package autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager

import androidx.compose.ui.platform.AndroidComposeView

import kotlin.jvm.internal.Lambda

internal class AutofillViewEnteredLambda(
    private val handle: AutofillHandle,
    private val viewId: Int,
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        // The four arguments map to left, top, right and bottom in Rect order, and a non-Number
        // argument throws ClassCastException.
        val bounds = Rect(
            (p0 as Number).toInt(),
            (p1 as Number).toInt(),
            (p2 as Number).toInt(),
            (p3 as Number).toInt(),
        )
        val owner: AndroidComposeView = handle.view
        (handle.holder.b as AutofillManager).notifyViewEntered(owner, viewId, bounds)
        return Unit
    }
}

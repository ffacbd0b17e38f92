/*
 * Adapts ViewExtractor.extract2 to the untyped FiveArgFunction interface. p1 may be null, p2 and
 * p3 must be Rects, and p4 and p5 may be any Number, converted to Float.
 */
package app.view.touch

import android.graphics.Rect
import android.view.View
import app.functions.FiveArgFunction

class ViewRectAdapter(
    private val receiver: ViewExtractor
) : FiveArgFunction {
    override fun apply(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        return receiver.extract2(
            view = p1 as View?,
            tempRect = p2 as Rect,
            destRect = p3 as Rect,
            scaleX = (p4 as Number).toFloat(),
            scaleY = (p5 as Number).toFloat()
        )
    }
}

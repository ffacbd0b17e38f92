/*
 * Adapts a listener call to a two-argument function: invoking it passes the view to onRemoved and
 * returns Unit.
 */
package app.graphics

import android.view.View
import app.functions.TwoArgFunction
import app.values.UnitValue

object ViewRemovedInvoker : Function2<ViewHierarchyListener, View, Unit> {
    override fun invoke(p1: app.graphics.ViewHierarchyListener, p2: android.view.View): Unit {
        p1.onRemoved(p2)
        return app.values.UnitValue.INSTANCE
    }
}

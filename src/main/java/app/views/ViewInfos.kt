package app.views

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.model.ViewInfo

/** Describes [view] for an interaction: its class and its bounds in [rootView], which holds it. */
fun buildViewInfo(rootView: View, view: View): ViewInfo {
    val bounds = Rect()
    view.getDrawingRect(bounds)
    if (rootView is ViewGroup && view !== rootView) rootView.offsetDescendantRectToMyCoords(view, bounds)
    return ViewInfo(view.javaClass.name, bounds)
}

/*
 * Tags a view as disappearing while a DISAPPEARING layout transition runs on it. The tag is set at
 * the start and cleared at the end, each only when the view is not VISIBLE.
 */
package app.view.touch

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import nl.qualadex.one.R

internal class TransitionTagListener : LayoutTransition.TransitionListener {
    override fun startTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        type: Int
    ) {
        if (view.visibility != View.VISIBLE && type == LayoutTransition.DISAPPEARING) {
            view.setTag(R.id.is_disappearing, true)
        }
    }

    override fun endTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        type: Int
    ) {
        if (view.visibility != View.VISIBLE && type == LayoutTransition.DISAPPEARING) {
            view.setTag(R.id.is_disappearing, false)
        }
    }
}

/*
 * Watches the activity's decor view for an added SplashScreenView. When one appears, it computes
 * system window insets on the splash root view from empty insets and a rect spanning the full Int
 * range. It then removes itself from the decor view so it acts only once.
 */
package splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import nl.qualadex.one.presentation.MainActivity

internal class SplashHierarchyListener(val owner: SplashScreenFeature, val activity: MainActivity) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is SplashScreenView) {
            owner.run {
                val emptyInsets: WindowInsets = WindowInsets.Builder().build()
                val rect = Rect(
                    Int.MIN_VALUE,
                    Int.MIN_VALUE,
                    Int.MAX_VALUE,
                    Int.MAX_VALUE
                )
                // compute the insets on the splash root view; the outcome is not used further
                if (emptyInsets === child.rootView.computeSystemWindowInsets(emptyInsets, rect)) {
                    rect.isEmpty
                }
            }
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) = Unit
}

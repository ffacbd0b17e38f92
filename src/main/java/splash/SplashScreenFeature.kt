/*
 * When applyTheme runs, this resolves a theme resource into a TypedValue and then installs a
 * SplashHierarchyListener, which holds this feature as its owner, on the activity's decor view.
 */
package splash

import android.util.TypedValue
import android.view.ViewGroup
import app.platform.MultiTypeAdapter
import nl.qualadex.one.presentation.MainActivity

internal class SplashScreenFeature(activity: MainActivity) : MultiTypeAdapter(28, activity) {
    val hierarchyListener = SplashHierarchyListener(this, activity)

    override fun applyTheme() {
        val activity = target as MainActivity
        resolveThemeResource(activity.theme, TypedValue())
        val decorView = activity.window.decorView as ViewGroup

        decorView.setOnHierarchyChangeListener(hierarchyListener)
    }
}

package app.graphics

import android.view.View

/** Told of each view added to or removed from the window hierarchy it watches. */
interface ViewHierarchyListener {
    fun onAdded(view: View)

    fun onRemoved(view: View)
}

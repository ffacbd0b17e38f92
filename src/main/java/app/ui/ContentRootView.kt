package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup

// Moved out of the left-out AppUtils.kt (its facade class), where the recorder's focus tracker reads it.

public fun getContentRootView(activity: Activity): View? {
    val view: ViewGroup? = activity.findViewById(android.R.id.content)
    // Null when the activity has no content container.
    if (view != null) {
        return view.rootView
    }
    return null
}

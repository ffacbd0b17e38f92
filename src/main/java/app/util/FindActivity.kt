package app.util

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** The activity whose context this view has, directly or wrapped; null when it has none. */
fun View.findActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

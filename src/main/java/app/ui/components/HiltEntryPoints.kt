package app.ui.components

import android.content.Context
import app.generatedcomponent.GeneratedComponentProvider

/** The application's composition root, which components outside an activity inject from. */
fun resolveHiltEntryPoint(context: Context): Any =
    (context.applicationContext as GeneratedComponentProvider).generatedComponent()

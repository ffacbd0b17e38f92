package app.extensions

import android.content.Context
import android.view.WindowManager

/** This context's window manager. */
val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

package app.diagnostics

import android.util.Log

/** Logs the layout errors that Compose reports without throwing. */
object ComposeLog {
    fun error(message: String) {
        Log.e("Compose", message)
    }
}

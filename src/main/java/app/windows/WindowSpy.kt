package app.windows

/**
 * The recorder's watch on the platform's window manager: its hidden global class (looked up by
 * name, null where the platform lacks it) and the callbacks to run once it is set up.
 */
object WindowSpy {
    val windowClass: Class<*>? = runCatching { Class.forName("android.view.WindowManagerGlobal") }.getOrNull()

    val listeners = ArrayList<() -> Unit>()
}

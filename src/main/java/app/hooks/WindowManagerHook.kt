package app.hooks

import app.windows.WindowSpy
import java.lang.reflect.Field

/**
 * The process's window manager global and its two parallel lists, the windows' roots and their
 * layout params, which the view root tracker reads; set by [attach].
 */
object WindowManagerHook {
    var globalInstance: Any? = null
    var rootsField: Field? = null
    var paramsField: Field? = null

    fun attach() {
        val windowClass = WindowSpy.windowClass ?: return
        globalInstance = windowClass.getMethod("getInstance").invoke(null)
        rootsField = windowClass.getDeclaredField("mRoots")
        paramsField = windowClass.getDeclaredField("mParams")
    }
}

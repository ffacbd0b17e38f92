/*
 * Runs actions on a new background thread or on the Android main thread, queuing them through a
 * shared main-looper Handler when needed.
 */
package app.graphics

import android.os.Handler
import android.os.Looper
import app.functions.ZeroArgFunction

object Threads {

    val MAIN_HANDLER = Handler(Looper.getMainLooper())

    fun startBackground(action: ZeroArgFunction): Thread {
        return Thread(ActionRunnable(0, action), "BackgroundWorker").apply {
            uncaughtExceptionHandler = null
            start()
        }
    }

    fun runOnMainThread(action: ZeroArgFunction) {
        // On the main looper the action runs at once instead of being queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else MAIN_HANDLER.post(ActionRunnable(1, action))
    }
}

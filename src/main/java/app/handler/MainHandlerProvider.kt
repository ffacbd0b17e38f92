/*
 * Zero-argument function that builds a Handler posting to the main thread's Looper.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import app.functions.ZeroArgFunction
import kotlin.jvm.internal.Lambda

class MainHandlerProvider(arity: Int) : Lambda<Any>(arity), ZeroArgFunction {
    /**
     * Each call creates a new Handler; none is cached.
     */
    override fun invoke(): Any {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        @JvmField
        val INSTANCE = MainHandlerProvider(0)
    }
}

package app.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates [Handler] instances, using reflection to obtain asynchronous ones where available.
 */
object MainThreadHandler {

    val DEFAULT_FLAGS: Int = 0

    init {
        // Probes creating an asynchronous handler on the main looper; a failure is ignored.
        runCatching {
            // The probe result is discarded; runCatching keeps a reflection failure from breaking
            // initialization of this object.
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates a [Handler] on the specified [Looper]. From SDK 28 onwards `createAsync` is called;
     * below that the hidden constructor is used with `async = true`, falling back to a regular
     * [Handler] when that constructor is absent.
     */
    fun createHandler(looper: Looper): Handler {
        // createAsync is static, so it is invoked with a null receiver; failures on this path are
        // not caught and reach the caller.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else try {
            // Boolean::class.java is the primitive boolean type, matching the (Looper, Callback,
            // boolean) constructor signature. Only NoSuchMethodException falls back; other
            // reflection errors propagate.
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
                .newInstance(looper, null, java.lang.Boolean.TRUE)
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-deprecated constructor.
            Handler(looper)
        }
    }
}

/*
 * Exposes one shared Handler, created lazily by MainHandlerProvider on first read.
 */
package app.handler;

import android.os.Handler;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MainThreadHandler {
    // Created on first access
    public static final Lazy mainHandler = LazyKt.lazy(MainHandlerProvider.INSTANCE);

    public static final Handler getMainHandler() {
        // The raw Lazy needs a cast; Kotlin's default lazy synchronizes, so concurrent first calls
        // get one instance.
        return (Handler) mainHandler.getValue();
    }
}

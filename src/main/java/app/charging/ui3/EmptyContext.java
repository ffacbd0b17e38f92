package app.charging.ui3;

import kotlin.coroutines.EmptyCoroutineContext;

/** Kotlin's {@link EmptyCoroutineContext} under the name these callers use. */
public final class EmptyContext {
    public static final EmptyCoroutineContext instance = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}

package v9;

import kotlin.coroutines.EmptyCoroutineContext;

/** kotlin.coroutines.EmptyCoroutineContext under its shortened name. */
public final class k {
    public static final EmptyCoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private k() {
    }
}

package app.suspension;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's coroutine marker under the name these callers use: the real COROUTINE_SUSPENDED. */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}

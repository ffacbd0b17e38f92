package w9;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's coroutine markers under their shortened name: the real COROUTINE_SUSPENDED. */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}

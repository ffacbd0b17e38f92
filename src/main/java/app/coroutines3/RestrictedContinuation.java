package app.coroutines3;

import kotlin.coroutines.Continuation;

/** Kotlin's restricted continuation base (no interceptor), under the name these callers use. */
public abstract class RestrictedContinuation extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
    public RestrictedContinuation(Continuation<Object> completion) {
        super(completion);
    }
}

package app.coroutines3;

import kotlin.coroutines.Continuation;

/** Kotlin's own continuation base, so that the coroutine machinery runs these continuations. */
public abstract class BaseContinuationImpl extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public BaseContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}

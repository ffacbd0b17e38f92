package app.coroutines3;

import kotlin.coroutines.Continuation;

/**
 * The base these continuations name: Kotlin's own ContinuationImpl, so that the coroutine
 * machinery intercepts them (runs them on their context's dispatcher) and resumes them.
 */
public abstract class BaseContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}

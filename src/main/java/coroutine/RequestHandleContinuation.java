/*
 * Continuation that records the resumed result and re-enters RequestHandler.handle with itself, so
 * handle can continue from the step stored in label.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine of {@link RequestHandler#handle}.
 */
public final class RequestHandleContinuation extends ContinuationImpl {
    public final RequestHandler owner;
    public Object value;
    public int label;

    public RequestHandleContinuation(RequestHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit of label is set before re-entering, following the Kotlin coroutine
        // convention. handle receives null as its first argument because its state lives in this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}

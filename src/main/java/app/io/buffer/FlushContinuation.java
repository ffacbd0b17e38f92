/*
 * Holds the suspension state of PixelCopyHolder.flush. When resumed, it records the value, sets
 * label's sign bit, and re-enters flush with null arguments and itself as the continuation.
 */
package app.io.buffer;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;

import output.ByteSink;

public final class FlushContinuation extends InterceptingContinuation {
    public ByteSink sink;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PixelCopyHolder.flush(null, null, this);
    }

    public FlushContinuation(Continuation continuation) {
        super(continuation);
    }
}

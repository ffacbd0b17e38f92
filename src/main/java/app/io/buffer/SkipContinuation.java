/*
 * Holds the suspension state of PixelCopyHolder.skip, keeping the source across suspensions. When
 * resumed, it records the value, marks label's sign bit, and re-enters skip with itself as the
 * continuation.
 */
package app.io.buffer;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;

import bytes.ByteSource;

import java.io.EOFException;

public final class SkipContinuation extends InterceptingContinuation {
    public ByteSource source;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) throws EOFException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PixelCopyHolder.skip(null, this);
    }

    public SkipContinuation(Continuation continuation) {
        super(continuation);
    }
}

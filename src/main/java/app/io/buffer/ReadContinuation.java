/*
 * Holds the suspension state of PixelCopyHolder.read, keeping buffer, channels and position across
 * suspensions. When resumed, it stores the value, sets label's sign bit, and calls read again with
 * null and zero arguments and itself as the continuation.
 */
package app.io.buffer;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;

import io.ktor.utils.io.ByteWriteChannel;
import io.ktor.utils.io.ByteReadChannel;

public final class ReadContinuation extends InterceptingContinuation {
    public Object buffer;
    public ByteReadChannel channel;
    public ByteWriteChannel state;
    public long position;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PixelCopyHolder.read(null, null, null, null, 0L, this);
    }

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }
}

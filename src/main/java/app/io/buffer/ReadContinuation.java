package app.io.buffer;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;

import io.ktor.utils.io.K_2;
import io.ktor.utils.io.t_2;

public final class ReadContinuation extends InterceptingContinuation {
    public Object buffer;
    public t_2 channel;
    public K_2 state;
    public long position;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set on each resume, before read is re-entered with this
        // continuation as its state.
        this.label |= Integer.MIN_VALUE;
        return PixelCopyHolder.read(null, null, null, null, 0L, this);
    }

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }
}

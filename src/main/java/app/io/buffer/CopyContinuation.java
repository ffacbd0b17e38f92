/*
 * Holds the suspension state of FuelingLocationPriceDTOCompanion.copy; its fields keep the locals
 * across suspension points. invokeSuspend stores the resumed value, sets the sign bit of label,
 * and re-enters copy with null arguments and this object as its continuation.
 */
package app.io.buffer;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;
import app.view.touch.CopyTarget;

import bytes.ByteSource;

import io.ktor.utils.io.ByteReadChannel;

public final class CopyContinuation extends InterceptingContinuation {
    public CopyTarget target;
    public EntrySaveOneTask owner;
    public ByteReadChannel channel;
    public ByteSource source;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return FuelingLocationPriceDTOCompanion.copy(null, null, null, this);
    }

    public CopyContinuation(Continuation continuation) {
        super(continuation);
    }
}

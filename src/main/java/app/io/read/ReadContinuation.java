/*
 * Holds the resume state of ReadState.read, including one saved int; on resumption it stores the
 * result, sets the sign bit of label and calls read again with 0 and itself.
 */
package app.io.read;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Class: ReadContinuation
 * Purpose: Continuation for ReadState.read.
 */

public final class ReadContinuation extends ContinuationImpl {
    public final ReadState owner;
    public int savedInt;
    public Object result;
    public int label;

    public ReadContinuation(ReadState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(0, this);
    }
}

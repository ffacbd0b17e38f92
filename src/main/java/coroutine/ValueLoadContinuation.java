/*
 * Continuation that saves the resumed result and re-enters ValueHolder.load with itself, which
 * then resumes from label.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine of {@link ValueHolder#load}.
 */
public final class ValueLoadContinuation extends ContinuationImpl {
    public final ValueHolder holder;
    public Object first, second, result;
    public int label;

    public ValueLoadContinuation(ValueHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.holder = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set first, and load takes only this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.holder.load(this);
    }
}

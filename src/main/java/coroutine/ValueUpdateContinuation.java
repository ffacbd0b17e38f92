/*
 * Continuation that saves the resumed result and re-enters ValueHolder.update, passing null and
 * itself. Its extra fields give update room to keep values across suspensions.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine of {@link ValueHolder#update}.
 */
public final class ValueUpdateContinuation extends ContinuationImpl {

    public Object first, second, value;
    public final ValueHolder holder;
    public Z9.c_2 channel;
    public boolean flag;

    public int label;

    public ValueUpdateContinuation(ValueHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.holder = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit of label is set before update is called again.
        this.label |= Integer.MIN_VALUE;
        return this.holder.update(null, this);
    }
}

/*
 * Continuation state object for MapStateCollector.onStateChanged. On resume it stores the resume
 * value, sets the sign bit of label and calls onStateChanged again with a null first argument and
 * itself.
 */
package app.map;

import app.coroutines3.InterceptingContinuation;
import kotlin.coroutines.Continuation;

public final class StateResumeContinuation extends InterceptingContinuation {
    public final MapStateCollector owner;
    public Object result;
    public int label;

    public StateResumeContinuation(MapStateCollector mapStateCollector, Continuation continuation) {
        super(continuation);
        this.owner = mapStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onStateChanged(null, this);
    }
}

/*
 * Continuation for the collector's onStateChanged: it keeps the resume value and label, and on
 * resume calls onStateChanged again with itself so that the call can continue from its saved
 * label.
 */
package app.map;

import kotlin.coroutines.Continuation;
import app.coroutines3.c_2;

public final class StateCollectContinuation extends c_2 {
    public Object result;
    public int label;
    public final MapStateCollector collector;

    public StateCollectContinuation(MapStateCollector mapStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = mapStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is stored before re-entry so that the resumed call can read it back from this
        // object.
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return this.collector.onStateChanged(null, this);
    }
}

package app.map;

import app.charging.ui3.d_2;
import app.coroutines3.c_2;

/**
 * Continuation for MapStateCollector.onStateChanged. On resumption it stores the result and
 * re-enters that method with itself.
 */
public final class StateCollectContinuation extends c_2 {
    public Object result;
    public int label;
    public final MapStateCollector collector;

    public StateCollectContinuation(MapStateCollector mapStateCollector, d_2 continuation) {
        super(continuation);
        this.collector = mapStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return this.collector.onStateChanged(null, this);
    }
}

package app.coroutines;

import R9.E0_2;
import R9.G_2;
import R9.J_2;
import R9.S_2;
import R9.l_2;
import R9.x_2;

/**
 * Dispatcher wrapper that reports a fixed name. Delays go to the wrapped dispatcher when it
 * supports them, otherwise to the default delay.
 */
public final class NamedDispatcher extends x_2 implements J_2 {
    public final J_2 delegate;
    public final x_2 dispatcher;
    public final String name;

    public NamedDispatcher(x_2 dispatcher, String name) {
        J_2 delay = dispatcher instanceof J_2 ? (J_2) dispatcher : null;
        // Falls back to G_2.a when the wrapped dispatcher does not implement J_2, so both delay
        // methods always have a non-null target.
        this.delegate = delay == null ? G_2.a : delay;
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override // R9.J_2
    public final S_2 A(long timeMillis, E0_2 block, kotlin.coroutines.CoroutineContext context) {
        return this.delegate.A(timeMillis, block, context);
    }

    @Override // R9.x_2
    public final void dispatch(kotlin.coroutines.CoroutineContext context, Runnable runnable) {
        this.dispatcher.dispatch(context, runnable);
    }

    @Override // R9.x_2
    public final void dispatchYield(kotlin.coroutines.CoroutineContext context, Runnable runnable) {
        this.dispatcher.dispatchYield(context, runnable);
    }

    @Override // R9.x_2
    public final boolean isDispatchNeeded(kotlin.coroutines.CoroutineContext context) {
        return this.dispatcher.isDispatchNeeded(context);
    }

    /**
     * Reports only the fixed name given at construction. The wrapped dispatcher's own toString is
     * never used.
     */
    public final String toString() {
        return this.name;
    }

    @Override // R9.J_2
    public final void z(long timeMillis, l_2 continuation) {
        this.delegate.z(timeMillis, continuation);
    }
}

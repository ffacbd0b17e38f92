/*
 * Every dispatch call is forwarded unchanged to the wrapped dispatcher, and every delay or timeout
 * call goes to the Delay chosen in the constructor. The only visible difference from the wrapped
 * dispatcher is the name that toString returns.
 */
package app.coroutines;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

/**
 * Dispatcher wrapper that reports a fixed name. Delays go to the wrapped dispatcher when it
 * supports them, otherwise to the default delay.
 */
public final class NamedDispatcher extends CoroutineDispatcher implements Delay {
    public final Delay delegate;
    public final CoroutineDispatcher dispatcher;
    public final String name;

    public NamedDispatcher(CoroutineDispatcher dispatcher, String name) {
        // The Delay is chosen once, here. A dispatcher that does not implement Delay falls back to
        // the library's default delay, so delay and timeout calls still have somewhere to go.
        Delay delay = dispatcher instanceof Delay ? (Delay) dispatcher : null;
        this.delegate = delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override // R9.J_2
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, kotlin.coroutines.CoroutineContext context) {
        // Timeout blocks are scheduled by the chosen Delay, which may not be the dispatcher that
        // runs dispatched blocks.
        return this.delegate.invokeOnTimeout(timeMillis, block, context);
    }

    @Override // CoroutineDispatcher
    public final void dispatch(kotlin.coroutines.CoroutineContext context, Runnable runnable) {
        this.dispatcher.dispatch(context, runnable);
    }

    @Override // CoroutineDispatcher
    public final void dispatchYield(kotlin.coroutines.CoroutineContext context, Runnable runnable) {
        this.dispatcher.dispatchYield(context, runnable);
    }

    @Override // CoroutineDispatcher
    public final boolean isDispatchNeeded(kotlin.coroutines.CoroutineContext context) {
        // Forwarded so that the wrapped dispatcher alone decides whether a block may run inline.
        return this.dispatcher.isDispatchNeeded(context);
    }

    public final String toString() {
        return this.name;
    }

    @Override // R9.J_2
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        // The continuation is resumed after timeMillis by the chosen Delay, not by this wrapper.
        this.delegate.scheduleResumeAfterDelay(timeMillis, continuation);
    }
}

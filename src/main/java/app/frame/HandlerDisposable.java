/*
 * Cancels one scheduled task when disposed, by having the dispatcher's inner handler remove that
 * task's pending callbacks. The handler and task are fixed at construction.
 */
package app.frame;

import coroutines.DisposableHandle;
import coroutines.ScheduledTask;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerDispatcher handler;
    public final ScheduledTask task;

    public HandlerDisposable(HandlerDispatcher handler, ScheduledTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.handler.handler.removeCallbacks(this.task);
    }
}

/*
 * Base for sessions whose coroutine context is built lazily from a supervisor job, a handler
 * element, a dispatcher and a name derived from the session name. close completes that job at most
 * once.
 */
package app.session;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.EmptySet;


public abstract class BaseSession implements Session {

    /**
     * Moves closed from 0 to 1 atomically, so only the first close call completes the job, even
     * when callers race.
     */
    public static final AtomicIntegerFieldUpdater CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BaseSession.class, "closed");
    public final Lazy context;
    public final String name;
    public final Lazy scope;
    private volatile int closed;

    public BaseSession(String name) {
        this.name = name;
        this.closed = 0;
        // scope must be assigned before context, because building the context reads session.scope.
        this.scope = LazyKt.lazy(new SessionLazyInit(this, 0));
        this.context = LazyKt.lazy(new SessionLazyInit(this, 1));
    }

    @Override
    public Set getTables() {
        return EmptySet.INSTANCE;
    }

    @Override
    public void close() {
        if (CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
            Element job = getCoroutineContext().get(Job.Key);
            // Only a CompletableJob can be completed here; any other job, or no job, leaves close
            // with nothing to do.
            CompletableJob completable = job instanceof CompletableJob ? (CompletableJob) job : null;
            if (completable != null) {
                ((CompletableJob) completable).complete();
            }
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) context.getValue();
    }

}

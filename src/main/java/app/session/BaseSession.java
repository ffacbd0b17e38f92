package app.session;

import app.coroutines.BaseJob;
import app.coroutines.CompletableTask;
import app.coroutines.ContextKey;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.charging.ui3.Element;
import kotlin.coroutines.CoroutineContext;

import app.base.LockedLazy;

import app.collections.EmptyCollection;

import app.support2.AppUtils;

public abstract class BaseSession implements Session {

    /**
     * Updater for closed, so close() can flip it atomically without a lock.
     */
    public static final AtomicIntegerFieldUpdater CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BaseSession.class, "closed");
    public final LockedLazy context;
    public final String name;
    public final LockedLazy scope;
    private volatile int closed;

    public BaseSession(String name) {
        this.name = name;
        this.closed = 0;
        this.scope = AppUtils.createSynchronizedLazy(new SessionLazyInit(this, 0));
        this.context = AppUtils.createSynchronizedLazy(new SessionLazyInit(this, 1));
    }

    @Override
    public Set getTables() {
        return EmptyCollection.INSTANCE;
    }

    @Override
    public void close() {
        // Only the first 0-to-1 swap wins. Later or concurrent calls do nothing, so the job is
        // completed at most once.
        if (CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
            // Reading the context creates it lazily, even for a session that was never used.
            Element job = getCoroutineContext().get(ContextKey.JOB);
            CompletableTask completable = job instanceof CompletableTask ? (CompletableTask) job : null;
            // This is skipped when the job is absent or is not a CompletableTask.
            if (completable != null) {
                ((BaseJob) completable).complete();
            }
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) context.getValue();
    }

}

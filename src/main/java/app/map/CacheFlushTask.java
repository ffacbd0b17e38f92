/*
 * Timer task whose work depends on kind, with target cast to a different type in each case. Kind 0
 * passes a ClearSelectionAction, the view model's scope and the IO dispatcher to R9.E_2.z. Kind 1
 * stops a Sentry replay controller and continuous profiler. Any other value hands the target to
 * each of its listeners. A target that does not match its kind fails the cast with
 * ClassCastException.
 */
package app.map;

import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.Dispatchers;

public final class CacheFlushTask extends TimerTask {

    public final int kind;

    public final Object target;

    public CacheFlushTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MapViewModel mapViewModel = (MapViewModel) this.target;
                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(mapViewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatchers = Dispatchers.getDefault();
                R9.E_2.z(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new ClearSelectionAction(mapViewModel, null), 2);
                return;
            case 1:
                io.sentry.android.core.M_2 tracker = (io.sentry.android.core.M_2) this.target;
                io.sentry.u1_2 hub = tracker.f;
                // l() is called only when the g flag is set. The replay and profiler steps run
                // either way.
                if (tracker.g) {
                    hub.l();
                }
                hub.o().getReplayController().stop();
                hub.o().getContinuousProfiler().a(false);
                return;
            default:
                d5.j transactionStageQueue = (d5.j) this.target;
                // Notify every registered observer
                for (io.sentry.transport.n_2 listener : (CopyOnWriteArrayList<io.sentry.transport.n_2>) transactionStageQueue.e) {
                    listener.A(transactionStageQueue);
                }
                return;
        }
    }
}

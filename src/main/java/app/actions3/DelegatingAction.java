/*
 * A zero-argument callback that runs one of several view-model operations, chosen by the kind
 * fixed at construction, and always returns Unit. Kinds 0 and 2 reset the target, 1 hands a delete
 * task to E_2.z, 3 and 4 replace the state with a copy of the current one, and any other kind logs
 * a profile-name analytics event.
 */
package app.actions3;

import R9.E_2;

import analytics.AnalyticsEvent;

import androidx.lifecycle.ViewModelKt;

import app.ui3.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

public final class DelegatingAction implements Function0 {
    public final StateViewModel target;
    public final int kind;
    public DelegatingAction(StateViewModel target, int kind) { this.target = target; this.kind = kind; }

    @Override public Object invoke() {
        switch (kind) {
            case 0: target.reset(); return Unit.INSTANCE;
            case 1: {
                // Read only; the value stays unused.
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Passes the view model's scope, the IO dispatcher and a new EntryDeleteTask bound
                // to the same target.
                E_2.z(ViewModelKt.getViewModelScope(target), kotlinx.coroutines.Dispatchers.getIO(), null, new EntryDeleteTask(target, null), 2); return Unit.INSTANCE;
            }
            case 2: target.reset(); return Unit.INSTANCE;
            case 3: target.setState(ScreenState.copy(target.getState(), false, null, null, false, false, 959)); return Unit.INSTANCE;
            case 4: target.setState(ScreenState.copy(target.getState(), false, null, null, false, false, 959)); return Unit.INSTANCE;
            default: AnalyticsLogger.logEvent(target.context, AnalyticsEvent.PROFILE_NAME_EDIT_VIEW); return Unit.INSTANCE;
        }
    }
}

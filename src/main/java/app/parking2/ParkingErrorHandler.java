/*
 * Coroutine exception callback, created for one TransactionViewModel and one analytics event and
 * registered under ExceptionCallbackKey. When an exception reaches it, it launches a follow-up
 * action in the view model's scope chosen by the error's class: FailureException,
 * ParkingApiException, or anything else. It then logs the stored analytics event and resets part
 * of the view model's state through a compare-and-set loop.
 */
package app.parking2;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsEvent;
import app.coroutine.ParkingApiException;
import app.collections.EmptyListValue;
import app.coroutines.core.ExceptionCallback;
import app.coroutines.core.ExceptionCallbackKey;
import app.coroutines.core.TaskBuilders;
import app.error.FailureException;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.tracking.AnalyticsTracker;
import app.util.ContextElementBase;

public final class ParkingErrorHandler extends ContextElementBase implements ExceptionCallback {
    public final TransactionViewModel owner;
    public final AnalyticsEvent session;

    public ParkingErrorHandler(TransactionViewModel transactionViewModel, AnalyticsEvent analyticsEvent) {
        // The key handed to the base class is ExceptionCallbackKey.INSTANCE, which is the key this
        // element sits under in a coroutine context.
        super(ExceptionCallbackKey.INSTANCE);
        this.owner = transactionViewModel;
        this.session = analyticsEvent;
    }

    @Override
    public final void onException(Throwable e) {
        if (e instanceof FailureException) {
            // Only the FailureException branch hands the exception itself to its action; the other
            // two branches construct theirs with the constant 2 and null.
            TaskBuilders.launchTask(ViewModelKt.getViewModelScope(this.owner), null, null, new ParkingErrorFailureAction(e, null), 3);
        } else if (e instanceof ParkingApiException) {
            TaskBuilders.launchTask(ViewModelKt.getViewModelScope(this.owner), null, null, new ParkingErrorApiAction(2, null), 3);
        } else {
            TaskBuilders.launchTask(ViewModelKt.getViewModelScope(this.owner), null, null, new ParkingErrorGenericAction(2, null), 3);
        }
        // The event is logged for every exception type, after the follow-up task is launched and
        // before the state is reset.
        AnalyticsTracker.logEvent(this.owner.analytics, this.session);
        MutableStateFlow v3 = this.owner.state;
        // Retry until the updated state wins the compare-and-set.
        while (true) {
            // Each pass rebuilds the copy from the freshly read value, so an update made by
            // another writer between getValue and compareAndSet is not overwritten with stale
            // fields.
            Object value = v3.getValue();
            if (v3.compareAndSet(value, TransactionViewModelState.copy$default((TransactionViewModelState) value, null, null, EmptyListValue.INSTANCE, EmptyListValue.INSTANCE, null, false, false, 227))) {
                return;
            }
        }
    }
}

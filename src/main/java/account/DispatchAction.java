/*
 * Runs one action on AccountDeletionViewModel each time it is invoked with no arguments, chosen by
 * the action code fixed at construction. The actions are logging an analytics view event,
 * requesting deletion with false or true, or launching AccountDeletionConfirmationFlow in the view
 * model's coroutine scope. Every branch returns the shared Unit instance.
 */
package account;

import analytics.AnalyticsEvent;

import androidx.lifecycle.ViewModelKt;

import app.functions.ZeroArgFunction;
import app.ui3.AnalyticsLogger;
import app.coroutines.IoDispatcher;

import R9.E_2;
import R9.IoDispatchers;

import r9.UnitValue;

import kotlinx.coroutines.CoroutineDispatcher;

final public
class DispatchAction implements ZeroArgFunction {
    /**
     * The code is not validated, so any unknown value reaches the default branch.
     */
    final public int action;
    final public AccountDeletionViewModel host;

    public
    DispatchAction(final AccountDeletionViewModel host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    final public
    Object invoke() {
        kotlin.Unit unit  = UnitValue.INSTANCE;

        // Codes: 0 logs ACCOUNT_VIEW, 1 and 3 call onRequestAccountDeletion(false), 2 launches
        // confirmation.
        switch (action) {
            case 0:
                AnalyticsEvent event = AnalyticsEvent.ACCOUNT_VIEW;
                AnalyticsLogger.log(host.getAnalyticsEventManager(), event);
                return unit;

            case 1:
                host.onRequestAccountDeletion(false);
                return unit;

            case 2:
                // Each invocation with code 2 builds a new AccountDeletionConfirmationFlow inside
                // the lambda, so repeated invocations launch separate flows in the same view model
                // scope.
                kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(host);
                CoroutineDispatcher coroutineContext = IoDispatchers.INSTANCE;
                // Launches AccountDeletionConfirmationFlow in the scope from ViewModelKt.getViewModelScope(host) on
                // IoDispatcher.INSTANCE.
                E_2.z(scope, IoDispatcher.INSTANCE, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, continuation) -> new AccountDeletionConfirmationFlow(host).execute(continuation), 2);
                return unit;

            case 3:
                host.onRequestAccountDeletion(false);
                return unit;

            // Any code outside 0 to 3, negative values included, calls onRequestAccountDeletion(true).
            default:
                host.onRequestAccountDeletion(true);
                return unit;
        }
    }
}

/*
 * One-shot suspend block, started in a TaskScope, that opens the parking transaction summary
 * screen when the UI state has a scheduled stop. invokeSuspend reads the TransactionViewModelState
 * from the Compose State at run time. If scheduledStop is set, it starts
 * ParkingTransactionSummaryActivity with the transaction, converted by Q on a_2, as the
 * parking_transaction_intent_id extra, and then sends SummaryShownEvent to the view model. With no
 * scheduled stop it does nothing and returns Unit.
 */
package app.parking2;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.State;
import app.coroutines.core.TaskScope;
import app.coroutines3.ArityContinuationLambda;
import app.coroutines.intrinsics.SuspendState;
import app.functions.TwoArgFunction;
import app.lang.UnitValue;
import app.parking4.ParkingTransaction;
import app.support2.AppUtils2;
import kotlin.coroutines.Continuation;

import nl.qualadex.one.presentation.parkingtransactionsummary.ParkingTransactionSummaryActivity;

public final class ParkingSummaryLauncher extends ArityContinuationLambda implements TwoArgFunction {
    public final State uiState;
    public final Context context;
    public final TransactionViewModel viewModel;

    public ParkingSummaryLauncher(State uiState, Context context, TransactionViewModel transactionViewModel, Continuation continuation) {
        super(2, continuation);
        this.uiState = uiState;
        this.context = context;
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope value is ignored; each new instance needs only the captured state, context and
        // view model.
        return new ParkingSummaryLauncher(this.uiState, this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never suspends here, so invoke runs it to completion and returns Unit
        // itself.
        ParkingSummaryLauncher launcher = (ParkingSummaryLauncher) create((TaskScope) obj, (Continuation) obj2);
        kotlin.Unit unit = UnitValue.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspendState = SuspendState.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        // The state is read when the block runs rather than when it was created, so it reflects
        // the latest scheduled stop.
        ParkingTransaction parkingTransaction2 = ((TransactionViewModelState) this.uiState.getValue()).scheduledStop;
        // A null scheduled stop skips both the activity launch and the event.
        if (parkingTransaction2 != null) {
            Context context = this.context;
            Intent intent = new Intent(context, ParkingTransactionSummaryActivity.class);
            intent.putExtra("parking_transaction_intent_id", io.sentry.config.a_2.Q(parkingTransaction2));
            context.startActivity(intent);
            // The event is sent only after startActivity returns, so a launch that throws never
            // reports the summary as shown.
            SummaryShownEvent event = SummaryShownEvent.INSTANCE;
            this.viewModel.onEvent(event);
        }
        return UnitValue.INSTANCE;
    }
}

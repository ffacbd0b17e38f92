/*
 * Opens the parking transaction summary screen for the transaction held in the map state, running
 * as a two-argument suspend lambda that never suspends. invoke builds a fresh instance around the
 * same view model and context and runs its invokeSuspend with Unit.
 */
package app.map;

import android.content.Context;
import android.content.Intent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.parking4.ParkingTransaction;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import app.values.UnitValue;
import io.sentry.config.a_2;
import nl.qualadex.one.presentation.parkingtransactionsummary.ParkingTransactionSummaryActivity;

public final class OpenTransactionSummary extends ArityContinuationLambda implements TwoArgFunction {
	public final Context context;
	public final MapViewModel viewModel;

	public OpenTransactionSummary(MapViewModel viewModel, Context context, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.context = context;
	}

	/**
	 * Both captured objects are carried over; only the completion is new.
	 */
	public final Continuation create(Object value, Continuation completion) {
		return new OpenTransactionSummary(viewModel, context,  completion);
	}

	public final Object invoke(Object scope, Object completion) {
		Object lambda = create((CoroutineScope)scope, (Continuation)completion);
		kotlin.Unit unit = UnitValue.INSTANCE;
		return ((OpenTransactionSummary)lambda).invokeSuspend(unit);
	}

	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		AppUtils2.throwIfFailure(result);
		ParkingTransaction summaryTransaction = this.viewModel.getState().getShowParkingTransactionSummary();
		// With no transaction in the state, nothing is started and Unit is still returned.
		if (summaryTransaction != null) {
			ParkingTransaction transaction = summaryTransaction;

			Context ctx = this.context;
			Intent intent = new Intent(ctx, ParkingTransactionSummaryActivity.class);
			// The receiving activity must read the transaction under this same key; the value
			// stored is whatever a_2.Q returns for it.
			intent.putExtra("parking_transaction_intent_id", a_2.Q(transaction));

			// The state is not changed here, so the transaction stays set after the screen opens.
			ctx.startActivity(intent);
		}

		return UnitValue.INSTANCE;
	}

}

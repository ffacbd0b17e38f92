/*
 * Writes a new MapState into the view model, built by MapState.copy from the current state, when
 * run as a two-argument suspend lambda; it returns Unit at once and never suspends. invoke creates
 * a fresh instance bound to the same view model and the given completion, then calls its
 * invokeSuspend with Unit.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import app.values.UnitValue;

public final class ClearSelectionState extends ArityContinuationLambda implements TwoArgFunction {
	public final MapViewModel viewModel;

	public ClearSelectionState(MapViewModel viewModel, Continuation completion) {
		super( 2, completion);
		this.viewModel = viewModel;
	}

	/**
	 * value is unused; the new instance shares the view model and differs only in its completion.
	 */
	public final Continuation create(Object value, Continuation completion) {
		return new ClearSelectionState(viewModel, completion);
	}

	public final Object invoke( Object scope, Object completion) {
		Object lambda = create((CoroutineScope) scope, (Continuation) completion);
		kotlin.Unit unit = UnitValue.INSTANCE;
		return ((ClearSelectionState) lambda).invokeSuspend(unit);
	}

	public final Object invokeSuspend( Object result ) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// If this throws, setState below is not reached.
		AppUtils2.throwIfFailure(result);
		// Read and write sit in one statement but are still two separate calls; the arguments
		// differ from the other copies of this state only in the last int.
		this.viewModel.setState(MapState.copy(viewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -1, -65));

		return UnitValue.INSTANCE;
	}

}

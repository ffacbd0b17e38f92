/*
 * Replaces the view model's MapState with a copy made from its current state, running as a
 * two-argument suspend lambda that finishes without suspending. create builds a fresh instance
 * around the same view model, invoke runs that instance's invokeSuspend with Unit, and
 * invokeSuspend reads, copies and writes the state.
 */
package app.map;

import kotlin.coroutines.Continuation;
import app.coroutines3.ArityContinuationLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functions.TwoArgFunction;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import app.values.UnitValue;

public final class ApplyStateUpdate extends ArityContinuationLambda implements TwoArgFunction {
	public final MapViewModel parkingViewModel;

	public ApplyStateUpdate(MapViewModel parkingViewModel, Continuation completion) {
		super(2, completion);
		this.parkingViewModel = parkingViewModel;
	}

	/**
	 * value (the scope) is ignored; only the completion differs between copies, so each invoke
	 * works on its own instance.
	 */
	public final Continuation create(Object value, Continuation completion) {
		return new ApplyStateUpdate(parkingViewModel, completion);
	}

	@Override
	final public Object  invoke(Object scope, Object completion) {
		Object lambda = create((CoroutineScope) scope, (Continuation) completion);
		kotlin.Unit unit = UnitValue.INSTANCE;
		return ((ApplyStateUpdate) lambda).invokeSuspend(unit);
	}

	@Override
	final public Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// If throwIfFailure throws, the state is left unchanged.
		AppUtils2.throwIfFailure(result);

		MapViewModel viewModel = this.parkingViewModel;
		MapState old = viewModel.getState();
		// copy gets the old state, a fixed run of false and null values and two trailing ints.
		// Which fields change is decided inside copy, so check its signature before editing any
		// argument.
		MapState updated = MapState.copy(old, false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -1, -32769);


		// The get and the set are separate calls, so an update made elsewhere between them would
		// be overwritten by this copy.
		viewModel.setState(updated);
		return UnitValue.INSTANCE;
	}

}

/*
 * Resumes MapViewModel.fetchSavedLocations after a pause, passing the saved view model and itself
 * once result is stored and the sign bit of state is set.
 */
package app.map;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;

public final class RefreshContinuation extends InterceptingContinuation {
	public final MapViewModel viewModel;
	public Object result;
	public int state;

	public RefreshContinuation(MapViewModel viewModel, InterceptingContinuation completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	public final Object invokeSuspend(Object result) {
		this.result = result;
		// For example, a state of 2 becomes -2147483646.
		this.state |= Integer.MIN_VALUE;
		return MapViewModel.fetchSavedLocations(this.viewModel, this);
	}
}

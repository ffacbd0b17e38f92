/*
 * Resumes MapViewModel.fetchLocationPrices after a pause. It passes the stored view model, a null
 * ZalriVanDetails and itself, so the resumed call can read result and state.
 */
package app.map;

import app.charging2.ZalriVanDetails;
import app.coroutines3.InterceptingContinuation;
import java.time.ZonedDateTime;

public final class LoadTimestampContinuation extends InterceptingContinuation {
	public final MapViewModel viewModel;

	/**
	 * location and timestamp are never written in this class and stay null until other code sets
	 * them.
	 */
	public ZalriVanDetails location;
	public ZonedDateTime timestamp;
	public Object result;
	public int state;

	public LoadTimestampContinuation(MapViewModel viewModel, InterceptingContinuation completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return MapViewModel.fetchLocationPrices(this.viewModel, (ZalriVanDetails) null, this);
	}
}

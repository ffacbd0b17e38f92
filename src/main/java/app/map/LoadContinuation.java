/*
 * Resumes MapStateCollector after a pause: keeps the value in result, sets the sign bit of state
 * and calls owner.onStateChanged with a null first argument and itself.
 */
package app.map;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;

public final class LoadContinuation extends InterceptingContinuation {
	public final MapStateCollector owner;
	public Object result;
	public int state;

	public LoadContinuation(MapStateCollector owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	public final Object invokeSuspend( Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return owner.onStateChanged(null, this);
	}
}

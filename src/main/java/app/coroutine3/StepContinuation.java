/*
 * Holds a paused step of StepOwner's work; on resumption it keeps the value in result, sets the
 * sign bit of state and re-enters owner.resume.
 */
package app.coroutine3;

import app.coroutines3.InterceptingContinuation;
import app.gates.Callback;

public final class StepContinuation extends InterceptingContinuation {
	public final StepOwner owner;
	/**
	 * callback and step are never written in this class.
	 */
	public Callback callback;
	public StepOwner step;
	public Object result;
	public int state;

	public StepContinuation(StepOwner owner, InterceptingContinuation completion) {
		super(completion);
		this.owner = owner;
	}

	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		// This resume takes only the continuation, so result travels in the field set above.
		return owner.resume(this);
	}
}

/*
 * Holds one paused step of owner's resumable work; invokeSuspend stores the resumed value, flags
 * state and re-enters owner.resume with itself.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;
import app.gates.Callback;

public final class CancelableTask extends InterceptingContinuation {
	/**
	 * Only result and state are written in this class; callback, nextStep and stepOwner are never
	 * set here.
	 */
	public Callback callback;
	public final Owner owner;
	public Step nextStep;
	public Object result;
	public int state;
	public Owner stepOwner;

	public CancelableTask(Owner owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit is set while the lower bits are kept, e.g. a state of 3 becomes
		// -2147483645.
		this.state |= Integer.MIN_VALUE;
		return owner.resume(null, this);
	}
}

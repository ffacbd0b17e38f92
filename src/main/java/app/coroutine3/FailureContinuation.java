/*
 * Holds one paused step of FailureOwner's work, with fields for a failure, a timestamp and a next
 * step. invokeSuspend stores the resumed value and re-enters owner.resume.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;

public final class FailureContinuation extends InterceptingContinuation {
	public final FailureOwner owner;
	/**
	 * failure, stepOwner, nextStep and timestamp are never written in this class and keep Java
	 * defaults until other code sets them.
	 */
	public Throwable failure;
	public FailureOwner stepOwner;
	public Step nextStep;
	public long timestamp;
	public Object result;
	public int state;

	public FailureContinuation(FailureOwner owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	public final Object invokeSuspend( Object result ) {
		this.result = result;
		// For example, a state of 0 becomes Integer.MIN_VALUE; any lower bits are left as they
		// were.
		this.state |= Integer.MIN_VALUE;
		return owner.resume(null, this);
	}
}

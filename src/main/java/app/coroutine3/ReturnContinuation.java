/*
 * Carries a resumed value back into ReturnOwner: invokeSuspend saves it in result, sets the sign
 * bit of state and calls owner.resume with itself.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;

public final class ReturnContinuation extends InterceptingContinuation {
	public final ReturnOwner owner;
	public Object result;
	public int state;

	public ReturnContinuation(ReturnOwner owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	public final Object invokeSuspend( Object result ) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		// The first argument is null here, so owner gets the value only through this object's
		// result field.
		return owner.resume(null, this);
	}
}

/*
 * Holds a paused step of ViewOwner's work; invokeSuspend stores the resumed value, sets the top
 * bit of state and hands itself to owner.resume.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;
import app.view.ViewOwner;

public final class ViewContinuation extends InterceptingContinuation {
	public final ViewOwner owner;
	/**
	 * view is never written here, unlike owner, which is fixed at construction.
	 */
	public ViewOwner view;
	public Object result;
	public int state;

	public ViewContinuation(ViewOwner owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	public final Object invokeSuspend(Object result) {
		this.result = result;
		// For example, a state of 1 becomes -2147483647.
		this.state |= Integer.MIN_VALUE;
		return owner.resume(null, this);
	}
}

/*
 * Resumes LoadParkingCoroutine through resumeUnconfined, first storing the resumed value and
 * flagging state, and then reports itself as suspended on every call.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation extends InterceptingContinuation {
    public final LoadParkingCoroutine owner;

    public SuspendingContinuation(LoadParkingCoroutine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The return value of resumeUnconfined is discarded; whatever it yields, the caller of
        // invokeSuspend sees COROUTINE_SUSPENDED.
        this.owner.resumeUnconfined(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * result and state are declared after the methods, but the assignments above still write these
     * fields.
     */
    public Object result;
    public int state;
}

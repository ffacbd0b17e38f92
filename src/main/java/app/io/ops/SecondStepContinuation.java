/*
 * Holds the resume state of SubscriptionApi.unsubscribe; on resumption it stores the result, sets
 * the sign bit of state to mark a resume, and calls unsubscribe again with null and itself.
 */
package app.io.ops;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Class: SecondStepContinuation
 * Purpose:  Continuation for SubscriptionApi.unsubscribe.
 */

public final class SecondStepContinuation extends ContinuationImpl {
    public final SubscriptionApi owner;
    public Object result;
    public int state;

    public SecondStepContinuation(SubscriptionApi subscriptionApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.unsubscribe(null, this);
    }
}

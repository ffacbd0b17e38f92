/*
 * Holds the resume state of SubscriptionApi.subscribe; on resumption it stores the result, sets
 * the sign bit of state to mark a resume, and calls subscribe again with null and itself.
 */
package app.io.ops;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Class: FirstStepContinuation
 * Purpose:  Continuation for SubscriptionApi.subscribe.
 */

public final class FirstStepContinuation extends ContinuationImpl {
    public final SubscriptionApi owner;
    public Object result;
    public int state;

    public FirstStepContinuation(SubscriptionApi subscriptionApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.subscribe(null, this);
    }
}

package app.io.ops;

import app.network.ApiResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Class: ThirdStepContinuation
 * Purpose:  Continuation for SubscriptionApi.fetchStatus.
 */

public final class ThirdStepContinuation extends ContinuationImpl {
    public final SubscriptionApi owner;
    public ApiResponse buffer;
    public Object result;
    public int state;

    public ThirdStepContinuation(SubscriptionApi subscriptionApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state flags a resumption, so fetchStatus continues from the
        // state saved in this continuation instead of starting afresh.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchStatus(null, this);
    }
}

package app.io.ops;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Class: FlagStepContinuation
 * Purpose:  Continuation for SubscriptionApi.fetchTariffs.
 */

public final class FlagStepContinuation extends ContinuationImpl {
    public final SubscriptionApi owner;
    public Object result;
    public int state;

    public FlagStepContinuation(SubscriptionApi subscriptionApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state flags a resumption, so fetchTariffs continues from
        // the state saved in this continuation instead of starting afresh.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchTariffs(false, false, this);
    }
}

package app.io.ops;

import io.ktor.client.statement.HttpResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Class: ThirdStepContinuation
 * Purpose:  Continuation for SubscriptionApi.fetchConnectorAvailability.
 */

public final class ThirdStepContinuation extends ContinuationImpl {
    public final SubscriptionApi owner;
    public HttpResponse buffer;
    public Object result;
    public int state;

    public ThirdStepContinuation(SubscriptionApi subscriptionApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state flags a resumption, so fetchConnectorAvailability continues from the
        // state saved in this continuation instead of starting afresh.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchConnectorAvailability(null, this);
    }
}

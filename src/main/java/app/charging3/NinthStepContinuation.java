/*
 * Resume point for syncLocations: invokeSuspend records the resumed value in result, flags label
 * and calls syncLocations again with this object.
 */
package app.charging3;

import app.coroutines3.InterceptingContinuation;

// Suspend state of SubscriptionRepository.syncLocations.
public final class NinthStepContinuation extends InterceptingContinuation {

    public final SubscriptionRepository owner;

    public Object result;

    public int label;

    public NinthStepContinuation(SubscriptionRepository owner, InterceptingContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit flags a resumption and leaves the lower bits of label unchanged.
        label |= Integer.MIN_VALUE;
        return owner.syncLocations(this);
    }

}

/*
 * Resume point for refreshSubscriptions: invokeSuspend records the resumed value in result, flags
 * label and calls refreshSubscriptions again with this object.
 */
package app.charging3;

import app.coroutines3.InterceptingContinuation;

// Suspend state of SubscriptionRepository.refreshSubscriptions.
public final class FourthStepContinuation extends InterceptingContinuation {

    public final SubscriptionRepository owner;

    public Object result;

    public int label;

    public FourthStepContinuation(SubscriptionRepository owner, InterceptingContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit flags a resumption and leaves the lower bits of label unchanged.
        label |= Integer.MIN_VALUE;
        return owner.refreshSubscriptions(this);
    }

}

/*
 * Resume point for unsubscribe: invokeSuspend stores the resumed value, flags label and re-enters
 * unsubscribe with null and this object.
 */
package app.charging3;

import app.coroutines3.InterceptingContinuation;

// Suspend state of SubscriptionRepository.unsubscribe.
public final class SecondStepContinuation extends InterceptingContinuation {

    public final SubscriptionRepository owner;

    /**
     * Extra slot carried across the suspension; invokeSuspend neither reads nor writes it.
     */
    public Object value;

    public Object result;

    public int label;

    public SecondStepContinuation(SubscriptionRepository owner, InterceptingContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.unsubscribe(null, this);
    }

}

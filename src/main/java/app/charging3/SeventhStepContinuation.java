/*
 * Resume point for fetchLocationsInBounds: invokeSuspend stores the resumed value, flags label and
 * re-enters the method with this object.
 */
package app.charging3;

import app.coroutines3.InterceptingContinuation;

// Suspend state of SubscriptionRepository.fetchLocationsInBounds.
public final class SeventhStepContinuation extends InterceptingContinuation {

    public final SubscriptionRepository owner;

    public Object result;

    public int label;

    public SeventhStepContinuation(SubscriptionRepository owner, InterceptingContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Each resumption passes null, 0.0 and null for the other parameters, with this object as
        // the continuation.
        return owner.fetchLocationsInBounds(null, 0.0, null, this);
    }

}

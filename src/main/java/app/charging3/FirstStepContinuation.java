package app.charging3;

import app.coroutines3.InterceptingContinuation;

// Suspend state of SubscriptionRepository.subscribe; the sign bit of label marks a resumed call.
public final class FirstStepContinuation extends InterceptingContinuation {

    public final SubscriptionRepository owner;

    public Object result;

    public int label;

    public FirstStepContinuation(SubscriptionRepository owner, InterceptingContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the step number kept in the lower bits of label still reads
        // correctly afterwards.
        label |= Integer.MIN_VALUE;
        // Re-enters subscribe with this object, so the call can pick up the saved result and
        // label.
        return owner.subscribe(null, null, this);
    }

}

package app.charging3;

import app.coroutines3.InterceptingContinuation;

// Suspend state of SubscriptionRepository.fetchPage.
public final class ThirdStepContinuation extends InterceptingContinuation {

    public final SubscriptionRepository owner;

    public Object result;

    public int label;

    public ThirdStepContinuation(SubscriptionRepository owner, InterceptingContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the step number kept in the lower bits of label still reads
        // correctly afterwards.
        label |= Integer.MIN_VALUE;
        // Re-enters owner's fetchPage with this object, so the call can read the saved result and
        // label.
        return owner.fetchPage(null, 0, 0, this);
    }

}

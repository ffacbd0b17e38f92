package app.io.ops;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Class: FileStepContinuation
 * Purpose:  Continuation for SubscriptionApi.fetchLocationsPage.
 */

public final class FileStepContinuation extends ContinuationImpl {
    public final SubscriptionApi owner;
    public File file;
    public Object result;
    public int state;

    public FileStepContinuation(SubscriptionApi subscriptionApi, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state flags a resumption, so fetchLocationsPage continues from the state
        // saved in this continuation instead of starting afresh.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchLocationsPage(null, 0, 0, this);
    }
}

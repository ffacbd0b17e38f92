/*
 * Continuation that resumes GeocodingService.searchAddresses. On resume it stores the result, sets
 * the sign bit of state and calls searchAddresses again, passing itself as the continuation and
 * null for every other argument.
 */
package app.coroutine4;

import app.coroutines3.InterceptingContinuation;

public final class ResumeContinuation extends InterceptingContinuation {
    public final GeocodingService owner;

    public Object result;

    public int state;

    public ResumeContinuation(GeocodingService owner, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering the suspend call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.searchAddresses(null, null, null, null, this);
    }
}

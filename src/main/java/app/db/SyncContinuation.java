/*
 * Holds the resumable state of a suspended UserRepository.sendFuelingRequest call. On resume it
 * records the delivered value and re-enters the method with three null arguments.
 */
package app.db;

import app.coroutines3.InterceptingContinuation;

public final class SyncContinuation extends InterceptingContinuation {
    public final UserRepository repository;
    public Object result;
    public int label;

    public SyncContinuation(UserRepository userRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = userRepository;
    }

    /**
     * Any FuelingRequestException or FuelingValidationException thrown by sendFuelingRequest
     * propagates out of invokeSuspend unhandled.
     */
    @Override
    public final Object invokeSuspend(Object obj) throws FuelingRequestException, FuelingValidationException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendFuelingRequest(null, null, null, this);
    }
}

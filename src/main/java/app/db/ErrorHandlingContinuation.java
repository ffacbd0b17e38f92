/*
 * Holds the resumable state of a suspended UserRepository.fetchUserData call. On resume it stores
 * the delivered value and re-enters fetchUserData.
 */
package app.db;

import app.coroutines3.InterceptingContinuation;

public final class ErrorHandlingContinuation extends InterceptingContinuation {
    public Exception failure;
    public final UserRepository repository;
    public Object result;
    public int label;

    public ErrorHandlingContinuation(UserRepository userRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchUserData takes only the continuation, so this object is the sole argument on every
        // re-entry.
        return this.repository.fetchUserData(this);
    }
}

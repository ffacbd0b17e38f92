/*
 * Holds the resumable state of a suspended UserRepository.login call. On resume it stores the
 * delivered value and re-enters login with two null arguments.
 */
package app.db;

import app.coroutines3.InterceptingContinuation;

public final class ValidationContinuation extends InterceptingContinuation {
    public final UserRepository repository;
    public Object result;
    public int label;

    public ValidationContinuation(UserRepository userRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = userRepository;
    }

    /**
     * A LoginException from login is not caught here; it propagates to whoever resumes this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) throws LoginException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.login(null, null, this);
    }
}

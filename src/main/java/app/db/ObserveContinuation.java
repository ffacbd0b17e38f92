/*
 * Holds the resumable state of a suspended UserRepository.syncUser call. On resume it keeps the
 * delivered value and calls syncUser(false, this) again.
 */
package app.db;

import app.coroutines3.InterceptingContinuation;

public final class ObserveContinuation extends InterceptingContinuation {
    public boolean enabled;
    public final UserRepository repository;
    public Object result;
    public Object value;
    public int label;

    public ObserveContinuation(UserRepository userRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into value, not into result; invokeSuspend leaves result as it
        // was.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncUser(false, this);
    }
}

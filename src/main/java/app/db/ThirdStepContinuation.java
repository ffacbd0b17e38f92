/*
 * Holds the resumable state of a suspended UserRepository.updateSettings call. On resume it
 * records the delivered value and re-enters that method.
 */
package app.db;

import app.coroutines3.InterceptingContinuation;

public final class ThirdStepContinuation extends InterceptingContinuation {
    public final UserRepository repository;
    public Object result;
    public int label;

    public ThirdStepContinuation(UserRepository userRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are passed as null on re-entry, with this object as the
        // continuation.
        return this.repository.updateSettings(null, null, this);
    }
}

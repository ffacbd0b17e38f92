/*
 * Holds the resumable state of a suspended UserRepository.updateUser call. On resume it stores the
 * delivered value and calls updateUser again.
 */
package app.db;

import app.coroutines3.InterceptingContinuation;

public final class SecondStepContinuation extends InterceptingContinuation {
    public final UserRepository repository;
    public Object result;
    public int label;

    public SecondStepContinuation(UserRepository userRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // updateUser receives null for its argument and this object as its continuation on every
        // re-entry.
        return this.repository.updateUser(null, this);
    }
}

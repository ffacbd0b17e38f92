/*
 * Holds the resumable state of a suspended UserRepository.registerDevice call. On resume it
 * records the delivered value and calls registerDevice again.
 */
package app.db;

import app.coroutines3.InterceptingContinuation;

public final class LoadContinuation extends InterceptingContinuation {
    public final UserRepository repository;
    public Object result;
    public int label;

    public LoadContinuation(UserRepository userRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // registerDevice receives only this continuation, so the re-entry passes no other
        // arguments.
        return this.repository.registerDevice(this);
    }
}

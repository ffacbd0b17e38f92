/*
 * Holds the resumable state of a suspended UserRepository.createEvent call. On resume it stores
 * the delivered value in result and re-enters createEvent.
 */
package app.db;

import app.coroutines3.InterceptingContinuation;

public final class TaggedLoadContinuation extends InterceptingContinuation {
    public final UserRepository repository;
    public Object result;
    public int label;
    public String tag;

    public TaggedLoadContinuation(UserRepository userRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of whatever lower bits label already carries; those bits are
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createEvent(null, this);
    }
}

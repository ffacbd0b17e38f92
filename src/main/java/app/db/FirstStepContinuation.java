/*
 * Holds the resumable state of a suspended UserRepository.requestAccountDeletion call. On resume
 * it records the delivered value and re-enters that method.
 */
package app.db;

import app.coroutines3.InterceptingContinuation;

public final class FirstStepContinuation extends InterceptingContinuation {
    public final UserRepository repository;
    public Object result;
    public int label;

    public FirstStepContinuation(UserRepository userRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the top bit and never clears any lower bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestAccountDeletion(this);
    }
}

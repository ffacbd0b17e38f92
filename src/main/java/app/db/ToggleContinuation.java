/*
 * Holds the resumable state of a suspended UserRepository.refreshAchievements call. On resume it
 * records the value and calls refreshAchievements(false, this).
 */
package app.db;

import app.coroutines3.InterceptingContinuation;

public final class ToggleContinuation extends InterceptingContinuation {
    public int count;
    public final UserRepository repository;
    public Object result;
    public int label;

    public ToggleContinuation(UserRepository userRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE only turns the top bit on; the rest of label is kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshAchievements(false, this);
    }
}

/*
 * Continuation for TransitionRegistrar.registerTransitions. On resume it stores the result, sets
 * the sign bit of label, and calls registerTransitions(null, false, this). isEnabled is kept on
 * the continuation between those calls.
 */
package map.bounds;

import app.coroutines3.InterceptingContinuation;

final public
class ToggleContinuation extends InterceptingContinuation {
    public
    Object result;

    public
    int label;

    @Override
    public final
    Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks that the owner is being resumed
        label = label|Integer.MIN_VALUE;

        return owner.registerTransitions(null, false, this);
    }

    public boolean isEnabled;

    final public TransitionRegistrar owner;

    public
    ToggleContinuation(TransitionRegistrar owner, InterceptingContinuation covariant) {
        super(covariant);
        this.owner = owner;
    }
}

package app.coroutines;

import R9.E_2;
import R9.a_2;

public class DirectContinuation extends a_2 implements x9.d_2 {
    public final kotlin.coroutines.Continuation completion;

    public DirectContinuation(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context) {
        super(context, true, true);
        this.completion = completion;
    }

    @Override
    public final boolean K() {
        return true;
    }

    /**
     * Returns the completion as the caller frame only when it is an x9.d_2, otherwise null.
     */
    @Override // x9.d_2
    public final x9.d_2 getCallerFrame() {
        kotlin.coroutines.Continuation continuation = this.completion;
        if (continuation instanceof x9.d_2) {
            return (x9.d_2) continuation;
        }
        return null;
    }

    public void onStart() {
    }

    @Override
    public void i(Object result) {
        // Both i and j wrap the result with E_2.C. i goes through the intercepted completion with
        // cancellable dispatch, while j resumes the completion directly.
        kotlin.coroutines.Continuation interceptedContinuation = hd.w_2.z(this.completion);
        DispatchHelpers.resumeCancellable(E_2.C(result), interceptedContinuation);
    }

    @Override
    public void j(Object result) {
        this.completion.resumeWith(E_2.C(result));
    }
}

/*
 * A scoped coroutine that hands its final result back to the completion continuation it wraps.
 * afterCompletion resumes the intercepted completion through its dispatcher as a cancellable
 * resume. afterResume resumes the completion directly on the calling thread. Both first pass the
 * result through recoverResult, which turns an exceptional completion state into a failure result.
 * getCallerFrame exposes the completion for stack-frame walking.
 */
package app.coroutines;

import R9.E_2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public class DirectContinuation extends AbstractCoroutine implements CoroutineStackFrame {
    public final kotlin.coroutines.Continuation completion;

    public DirectContinuation(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context) {
        // Asks the superclass to attach to the parent job in the context and to start in the
        // active state.
        super(context, true, true);
        this.completion = completion;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    /**
     * Returns the completion as the caller frame only when it is a CoroutineStackFrame, otherwise null.
     */
    @Override // CoroutineStackFrame
    public final CoroutineStackFrame getCallerFrame() {
        kotlin.coroutines.Continuation continuation = this.completion;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    public void onStart() {
    }

    @Override
    public void afterCompletion(Object result) {
        // intercepted wraps the completion with the context's dispatcher, so the resume may run on
        // another thread.
        kotlin.coroutines.Continuation interceptedContinuation = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this.completion);
        DispatchedContinuationKt.resumeCancellableWith(interceptedContinuation, CompletionStateKt.recoverResult(result, this.completion));
    }

    @Override
    public void afterResume(Object result) {
        // Resumes without any dispatch, on whichever thread calls afterResume.
        this.completion.resumeWith(CompletionStateKt.recoverResult(result, this.completion));
    }
}

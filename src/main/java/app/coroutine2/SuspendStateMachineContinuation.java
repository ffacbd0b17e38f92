/*
 * Resumes VersionCheckRepository.fetchVersions. On resumption it keeps the delivered result and
 * marks the label, then calls fetchVersions with itself so that method can continue from the saved
 * state.
 */
package app.coroutine2;

import app.coroutines3.InterceptingContinuation;

public final class SuspendStateMachineContinuation extends InterceptingContinuation {
    public Object result;
    public int label;
    public final VersionCheckRepository repository;

    public SuspendStateMachineContinuation(VersionCheckRepository versionCheckRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = versionCheckRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchVersions(this);
    }
}

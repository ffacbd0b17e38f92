/*
 * Continuation for the static FilterPreferencesNamesKt.setCcsDependent, which it calls again with
 * the owning FilterPreferences, false and this object each time it resumes.
 */
package app.settings;

import app.coroutines3.InterceptingContinuation;

public final class SyncContinuation extends InterceptingContinuation {
    public boolean flag;
    public int label;
    public Object result;
    public final FilterPreferences this$0;

    public SyncContinuation(FilterPreferences filterPreferences, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.this$0 = filterPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE makes label negative without touching its low 31 bits.
        this.label |= Integer.MIN_VALUE;
        return FilterPreferencesNamesKt.setCcsDependent(this.this$0, false, this);
    }
}

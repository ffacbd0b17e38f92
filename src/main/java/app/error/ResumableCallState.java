/*
 * Holds the resumable state of a suspended ComposeScreens.parseApiError call. On resume it stores
 * the delivered value, sets the sign bit of label and re-enters parseApiError with null and
 * itself.
 */
package app.error;

import app.coroutines3.InterceptingContinuation;

import kotlin.coroutines.Continuation;

import app.fuel.ui.ComposeScreens;

public final class ResumableCallState extends InterceptingContinuation {
    public Object result;
    public int label;

    public ResumableCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ComposeScreens.parseApiError(null, this);
    }
}

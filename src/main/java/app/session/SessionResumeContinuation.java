/*
 * Carries a resumed result back into FuelComposeUtils.executeRequest and keeps a session and a
 * statement in its fields across the suspension.
 */
package app.session;

import app.coroutines3.InterceptingContinuation;

import kotlin.coroutines.Continuation;

import app.database.Statement;

import app.fuel.ui.FuelComposeUtils;

public final class SessionResumeContinuation extends InterceptingContinuation {

    public Session session;

    public Statement statement;

    public Object result;

    public int label;

    public SessionResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit and leaves the lower label bits unchanged.
        label |= 0x80000000;
        return FuelComposeUtils.executeRequest(null, null, this);
    }
}

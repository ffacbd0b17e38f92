/*
 * Holds the resume state of RegistrationHandler.registerDevice: on resumption it stores the
 * result, sets the sign bit of state to mark a resume, and calls registerDevice again with null
 * and itself.
 */
package app.device;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Class: RouteContinuation
 * Purpose:  Continuation for RegistrationHandler.registerDevice.
 */

public final class RouteContinuation extends ContinuationImpl {
    public final RegistrationHandler owner;
    public MainViewModel viewModel;
    public Object result;
    public int state;

    public RouteContinuation(RegistrationHandler registrationHandler, Continuation continuation) {
        super(continuation);
        this.owner = registrationHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.registerDevice(null, this);
    }
}

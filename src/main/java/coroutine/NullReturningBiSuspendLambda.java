/*
 * Two-argument suspend lambda whose body only passes its start value to AppUtils2.throwIfFailure
 * and returns null. invoke runs the body on a fresh instance and returns null itself.
 */
package coroutine;

import app.support2.AppUtils2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument suspend lambda that returns null.
 */
public final class NullReturningBiSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * i is the arity given to SuspendLambda; create always passes 2.
     */
    public NullReturningBiSuspendLambda(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public Continuation create(Object first, Continuation completion) {
        return new NullReturningBiSuspendLambda(2, completion);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The second argument is cast to the continuation, and create ignores the first. The
        // body's result is discarded.
        Continuation continuation2 = (Continuation) second;
        Unit obj = Unit.INSTANCE;
        NullReturningBiSuspendLambda suspendLambda = (NullReturningBiSuspendLambda) create(first, continuation2);
        suspendLambda.invokeSuspend(obj);
        return null;
    }

    @Override
    public Object invokeSuspend(Object first) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(first);
        // Returning null rather than the suspended marker means the body always finishes in one
        // step.
        return null;
    }
}

/*
 * One-argument suspend lambda whose body only passes its start value to AppUtils2.throwIfFailure
 * and returns null. invoke runs it on a fresh instance and returns null.
 */
package coroutine;

import app.support2.AppUtils2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument suspend lambda that returns null.
 */
public final class NullReturningSuspendLambda extends SuspendLambda implements Function1<Object, Object> {

    /**
     * i is the arity given to SuspendLambda; create always passes 1.
     */
    public NullReturningSuspendLambda(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public Continuation create(Continuation completion) {
        return new NullReturningSuspendLambda(1, completion);
    }

    @Override
    public Object invoke(Object o) {
        // The only argument is the continuation, so a non-continuation value makes this cast throw
        // ClassCastException.
        Continuation continuation1 = (Continuation) o;
        Unit obj = Unit.INSTANCE;
        NullReturningSuspendLambda suspendLambda = (NullReturningSuspendLambda) create(continuation1);
        suspendLambda.invokeSuspend(obj);
        return null;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure($result);
        // null is returned, never the suspended marker, so the body completes without suspending.
        return null;
    }
}

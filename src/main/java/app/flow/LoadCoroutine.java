/*
 * A coroutine body that copies its text into the owner's screen state and leaves the state
 * untouched when the text is empty. create rebuilds the lambda with the same text and owner for a
 * new completion. invoke runs that copy at once, so the body completes without ever suspending.
 */
package app.flow;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.support2.b_2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final FuelingLocationPriceDTOCompanion owner;

    public LoadCoroutine(String text, FuelingLocationPriceDTOCompanion owner, Continuation completion){
        super(2, completion);
        this.text = text;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion){
        return new LoadCoroutine(this.text, this.owner, completion);
    }


    @Override
    public final Object invoke(Object value, Object option){
        return ((LoadCoroutine)this.create((CoroutineScope)value, (Continuation)option)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object content){
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.u(content);
        String value = this.text;
        // Only non-empty text triggers setState; for example, "" skips the copy and the body still
        // returns Unit.
        if(value.length() > 0){
            FuelingLocationPriceDTOCompanion owner = this.owner;
            owner.getClass();
            owner.setState(ScreenState.copy(owner.getState(), false, value, false, false, false, 57));
        }
        return Unit.INSTANCE;
    }
}

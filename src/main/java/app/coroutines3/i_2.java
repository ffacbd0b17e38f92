package app.coroutines3;

import kotlin.coroutines.Continuation;

/** {@link ArityContinuationLambda} (a suspend lambda's state) under its shortened name. */
public abstract class i_2 extends ArityContinuationLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}

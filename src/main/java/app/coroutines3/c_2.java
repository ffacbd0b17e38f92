package app.coroutines3;

import kotlin.coroutines.Continuation;

/** {@link InterceptingContinuation} (a suspend function's state) under its shortened name. */
public abstract class c_2 extends InterceptingContinuation {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}

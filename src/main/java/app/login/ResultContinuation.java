package app.login;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    // Fields
    public Object savedValue;
    public kotlin.jvm.functions.Function0 savedCallback;
    public Object result;
    public int label;
    public final LoginViewModel owner;

    public ResultContinuation(LoginViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label before re-entering login lets it tell this resumption
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.login(null, null, this);
    }
}

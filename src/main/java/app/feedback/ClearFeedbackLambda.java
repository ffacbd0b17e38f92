/*
 * Suspend lambda that replaces the view model's UI state with a FeedbackState.copy of the current
 * state and then completes at once without suspending. Each call to invoke runs the body on a
 * fresh instance.
 */
package app.feedback;

import app.support2.AppUtils2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda that updates the feedback UI state.
 */
public final class ClearFeedbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose state is rewritten; create passes it on to every new instance.
     */
    public final FeedbackViewModel viewModel;

    public ClearFeedbackLambda(FeedbackViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ClearFeedbackLambda(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object context, Object completion) {
        Continuation completion2 = (Continuation) completion;
        Unit result = Unit.INSTANCE;
        // create builds a new instance bound to the same view model and the given continuation, so
        // each call runs on its own state machine. Unit is the start value handed to
        // invokeSuspend, and invoke returns Unit whatever the body returns.
        ClearFeedbackLambda lambda = (ClearFeedbackLambda) create(context, completion2);
        lambda.invokeSuspend(result);

        return result;
    }

    @Override
    public Object invokeSuspend(Object first) {
        CoroutineSingletons tag = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through AppUtils2.throwIfFailure before any state is touched,
        // so the update below runs only after that call returns normally.
        AppUtils2.throwIfFailure(first);

        FeedbackViewModel model0 = viewModel;
        // The new state is built from getUiState read just before the write. The literal flags and
        // the trailing integer go to FeedbackState.copy exactly as written.
        model0.setUiState(FeedbackState.copy(model0.getUiState(),
                false, null, false, false, false,
                false, false, false, false, 3775));

        return Unit.INSTANCE;
    }
}

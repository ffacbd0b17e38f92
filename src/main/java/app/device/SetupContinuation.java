package app.device;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Class: SetupContinuation
 * Purpose:  Continuation for MainViewModel.syncFavoriteLocations.
 */
public final class SetupContinuation extends ContinuationImpl {
    public final MainViewModel viewModel;
    public Object result;
    public int state;

    public SetupContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state flags a resumption.
        this.state |= Integer.MIN_VALUE;
        return viewModel.syncFavoriteLocations(this);
    }
}

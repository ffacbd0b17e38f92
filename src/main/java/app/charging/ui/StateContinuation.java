/*
 * Continuation for SavedLocationsViewModel.refreshLocations. When resumed, it stores the result
 * and re-enters refreshLocations with itself, so that function can continue from the step recorded
 * in label.
 */
package app.charging.ui;

import app.coroutines3.InterceptingContinuation;

public final class StateContinuation extends InterceptingContinuation {
    /**
     * Value the coroutine was resumed with; refreshLocations receives this object and can read it.
     */
    public Object result;
    public int label;
    public final SavedLocationsViewModel viewModel;

    public StateContinuation(SavedLocationsViewModel savedLocationsViewModel, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.viewModel = savedLocationsViewModel;
    }

    @Override // app.coroutines3.InterceptingContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return SavedLocationsViewModel.refreshLocations(this.viewModel, this);
    }
}

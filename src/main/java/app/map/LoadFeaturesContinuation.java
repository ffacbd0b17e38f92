/*
 * Saved state for MapViewModel.fetchFuelingDetails across a suspension: a state object and a
 * String id, the result it resumes with, and the label.
 */
package app.map;

public final class LoadFeaturesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object state;

    public String id;

    public Object result;

    public int label;

    public final MapViewModel viewModel;

    public LoadFeaturesContinuation(MapViewModel mapViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set before re-entry. The two other parameters are passed as null, so the
        // values needed after resuming come from these fields.
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.fetchFuelingDetails(this.viewModel, null, null, this);
    }
}

/*
 * Saved state for MapViewModel.checkParkingTutorial across a suspension: two ints in count and
 * index, the result it resumes with, and the state-machine label.
 */
package app.map;

public final class ResolveStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int count;

    public int index;

    public Object result;

    public int label;

    public final MapViewModel viewModel;

    public ResolveStateContinuation(MapViewModel mapViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label's sign bit is set before checkParkingTutorial is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.checkParkingTutorial(this.viewModel, this);
    }
}

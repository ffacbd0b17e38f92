/*
 * Continuation state object for MapViewModel.loadParkingSession. Resuming it records the resume
 * value and re-enters that method with itself.
 */
package app.map;

import app.coroutines3.InterceptingContinuation;

import java.util.List;

public final class LoadDataContinuation extends InterceptingContinuation {
    public Object first;
    public List stations;
    public final MapViewModel viewModel;
    public Object result;
    public int labelState;

    public LoadDataContinuation(MapViewModel mapViewModel, InterceptingContinuation continuation) {
        super(continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on labelState before re-entry, leaving the lower bits unchanged.
        this.labelState |= Integer.MIN_VALUE;
        return MapViewModel.loadParkingSession(this.viewModel, null, null, this);
    }
}

/*
 * Saved state for a suspension inside MapViewModel.refreshNearbyPrice: the bounds and distance
 * kept across it, the result it resumes with, and the state-machine label.
 */
package app.map;

import com.mapbox.maps.CoordinateBounds;

public final class LoadBoundsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public CoordinateBounds bounds;

    public double distance;

    public Object result;

    public int label;

    public final MapViewModel viewModel;

    public LoadBoundsContinuation(MapViewModel mapViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before refreshNearbyPrice is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.refreshNearbyPrice(this.viewModel, this);
    }
}

/*
 * Saved state for MapViewModel.updateSelectedZone across a suspension: a Point and
 * CoordinateBounds kept across it, the result it resumes with, and the state-machine label.
 */
package app.map;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;

public final class LoadLocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Point point;

    public CoordinateBounds bounds;

    public Object result;

    public int label;

    public final MapViewModel viewModel;

    public LoadLocationContinuation(MapViewModel mapViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // label's sign bit is set first, and the three other parameters are passed as null, so
        // this object's fields carry the state.
        return MapViewModel.updateSelectedZone(this.viewModel, null, null, null, this);
    }
}

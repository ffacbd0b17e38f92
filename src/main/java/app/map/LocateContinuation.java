/*
 * Continuation for findParkingZone: it holds the resume value and the state label, and on resume
 * it calls findParkingZone again with itself so the call can carry on from the saved label.
 */
package app.map;

import com.mapbox.geojson.Point;
import app.coroutines3.c_2;

public final class LocateContinuation extends c_2 {
    public Object result;
    public int label;
    public Point point;
    public final MapViewModel viewModel;

    public LocateContinuation(MapViewModel viewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is saved before re-entry so that the resumed call can read it from this
        // object.
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return this.viewModel.findParkingZone(null, this);
    }
}

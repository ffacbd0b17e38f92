/*
 * Continuation for ParkingMapFeatures.fetchFeatures. On resume it stores the result, sets the sign
 * bit of label, and calls fetchFeatures again with null arguments and itself. bounds is kept on
 * the continuation between those calls.
 */
package map.bounds;

import app.coroutines3.InterceptingContinuation;

import com.mapbox.maps.CoordinateBounds;

final public
class BoundsContinuation extends InterceptingContinuation {
    public
    Object result;

    public
    int label;

    @Override
    public final
    Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks that the owner is being resumed
        label = label|Integer.MIN_VALUE;

        return owner.fetchFeatures(null, null, this);
    }

    public CoordinateBounds bounds;

    final public ParkingMapFeatures owner;

    public
    BoundsContinuation(ParkingMapFeatures owner, InterceptingContinuation covariant) {
        super(covariant);
        this.owner = owner;
    }
}

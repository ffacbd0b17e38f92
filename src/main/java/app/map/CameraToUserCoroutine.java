/*
 * Moves the map camera to the user's centre location as a two-argument coroutine body. invoke
 * builds a fresh instance bound to the given continuation, then runs invokeSuspend, which reads
 * the view model's current state and animates the MapView's map when a location is set.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import app.support2.AppUtils2;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;

public final class CameraToUserCoroutine extends ArityContinuationLambda implements TwoArgFunction {
    public final MapView mapView;
    public final MapViewModel viewModel;

    public CameraToUserCoroutine(MapViewModel mapViewModel, MapView mapView, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.mapView = mapView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy carries the same view model and map view but
        // takes the new continuation.
        return new CameraToUserCoroutine(this.viewModel, this.mapView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CameraToUserCoroutine cameraToUserCoroutine = (CameraToUserCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        cameraToUserCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        // A null centre location skips the animation entirely, and the body still returns Unit.
        Point point = this.viewModel.getState().getCenterUserLocation();
        if (point != null) {
            // The zoom-like 16.0, EASE and 1000L are fixed here, so every call animates the same
            // way whatever the current camera is.
            MapScreenMembersKt.animateCamera(this.mapView.getMapboxMap(), 16.0d, point, AnimationType.EASE, 1000L, null);
        }
        return UnitValue.INSTANCE;
    }
}

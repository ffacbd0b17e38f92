/*
 * Coroutine block that stores a Mapbox Feature, supplied at construction, in the map view model's
 * state. invoke ignores its scope argument, create carries the view model and feature into a new
 * instance, and invokeSuspend makes one state copy.
 */
package app.map;

import com.mapbox.geojson.Feature;

public final class ApplySelectedFeatureJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MapViewModel viewModel;

    /**
     * Written as given. Nothing here checks it for null.
     */
    public final Feature feature;

    public ApplySelectedFeatureJob(MapViewModel mapViewModel, Feature feature, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.feature = feature;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplySelectedFeatureJob(this.viewModel, this.feature, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ApplySelectedFeatureJob newState = (ApplySelectedFeatureJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // The first mask, -1, keeps all thirty-two fields covered by the first word. The second,
        // -33554433, is ~(1 << 25), so only field 32 + 25 = 57, the fifty-eighth argument, comes
        // from the arguments.
        this.viewModel.setState(MapState.copy(this.viewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, this.feature, null, null, null, false, false, null, -1, -33554433));
        return r9.C_2.a;
    }
}

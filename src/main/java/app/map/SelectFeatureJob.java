/*
 * Coroutine block that hands one Mapbox Feature, supplied at construction, to the view model's
 * onFeatureClick, so that handling can run inside a coroutine scope. The scope passed to invoke is
 * ignored.
 */
package app.map;

import com.mapbox.geojson.Feature;

public final class SelectFeatureJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MapViewModel viewModel;

    public final Feature feature;

    public SelectFeatureJob(MapViewModel mapViewModel, Feature feature, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.feature = feature;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create ignores its first argument and copies both captured values into the new instance.
        return new SelectFeatureJob(this.viewModel, this.feature, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SelectFeatureJob newState = (SelectFeatureJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // Unlike ApplySelectedFeatureJob, which writes the feature straight into the state, this
        // goes through onFeatureClick, so everything that method does for a click happens here
        // too.
        this.viewModel.onFeatureClick(this.feature);
        return r9.C_2.a;
    }
}

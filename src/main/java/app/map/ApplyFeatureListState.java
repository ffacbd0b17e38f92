/*
 * Coroutine block that puts a feature list, supplied at construction, into the map view model's
 * state. The CoroutineScope handed to invoke is ignored. create only carries the same view model
 * and list into a new instance, which invokeSuspend uses for a single state copy.
 */
package app.map;

import java.util.List;

public final class ApplyFeatureListState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MapViewModel viewModel;

    /**
     * Raw List with no element type. Nothing here checks it for null or empty.
     */
    public final List features;

    public ApplyFeatureListState(MapViewModel mapViewModel, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.features = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The first argument is unused because the list was captured when the job was built.
        return new ApplyFeatureListState(this.viewModel, this.features, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ApplyFeatureListState newState = (ApplyFeatureListState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // -16385 is ~(1 << 14), so only bit 14 is clear. Copy takes the fifteenth argument,
        // features, and keeps the rest.
        this.viewModel.setState(MapState.copy(this.viewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, this.features, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -16385, -1));
        return r9.C_2.a;
    }
}

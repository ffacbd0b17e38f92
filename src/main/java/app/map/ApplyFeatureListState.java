package app.map;

import java.util.List;

/**
 * Replaces the feature list in map state with the list given at construction.
 */
public final class ApplyFeatureListState extends x9.i_2 implements F9.e_2 {

    public final MapViewModel viewModel;

    public final List features;

    public ApplyFeatureListState(MapViewModel mapViewModel, List list, v9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.features = list;
    }

    @Override
    public final v9.d_2 create(Object obj, v9.d_2 continuation) {
        // Every run stores the same list reference.
        return new ApplyFeatureListState(this.viewModel, this.features, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ApplyFeatureListState newState = (ApplyFeatureListState) create((R9.B_2) obj, (v9.d_2) continuation);
        r9.C_2 unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w9.a_2 suspended = w9.a_2.COROUTINE_SUSPENDED;
        i6.b_2.u(result);
        // -16385 is ~(1 << 14), so only bit 14 is clear. All other arguments are false or null.
        this.viewModel.setState(MapState.copy(this.viewModel.getState(), false, null, false, false, null, false, false, false, null, null, null, false, null, this.features, false, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, null, -16385, -1));
        return r9.C_2.a;
    }
}

package app.map;

import java.util.List;

/**
 * Hands two lists to the view model as one FeatureListUpdate built with the value 2.
 */
public final class PostFeatureListUpdate extends x9.i_2 implements F9.e_2 {

    public final MapViewModel viewModel;

    public final List firstList;

    public final List secondList;

    public PostFeatureListUpdate(MapViewModel mapViewModel, List list, List list2, v9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override
    public final v9.d_2 create(Object obj, v9.d_2 continuation) {
        // A new instance gets the same two list references, so every run posts the same lists.
        return new PostFeatureListUpdate(this.viewModel, this.firstList, this.secondList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PostFeatureListUpdate newState = (PostFeatureListUpdate) create((R9.B_2) obj, (v9.d_2) continuation);
        r9.C_2 unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w9.a_2 suspended = w9.a_2.COROUTINE_SUSPENDED;
        i6.b_2.u(result);
        this.viewModel.updateState(new FeatureListUpdate(2, this.firstList, this.secondList));
        return r9.C_2.a;
    }
}

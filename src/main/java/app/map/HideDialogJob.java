package app.map;

/**
 * Requests fueling locations with null and false as the arguments.
 */
public final class HideDialogJob extends x9.i_2 implements F9.e_2 {

    public final MapViewModel viewModel;

    public HideDialogJob(MapViewModel mapViewModel, v9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final v9.d_2 create(Object obj, v9.d_2 continuation) {
        return new HideDialogJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Returns invokeSuspend's result directly and does not force Unit.
        return ((HideDialogJob) create((R9.B_2) obj, (v9.d_2) continuation)).invokeSuspend(r9.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w9.a_2 suspended = w9.a_2.COROUTINE_SUSPENDED;
        i6.b_2.u(result);
        this.viewModel.fetchFuelingLocations(null, false);
        return r9.C_2.a;
    }
}

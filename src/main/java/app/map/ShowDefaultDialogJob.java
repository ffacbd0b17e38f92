package app.map;

/**
 * Requests charging locations with null and false as the arguments.
 */
public final class ShowDefaultDialogJob extends x9.i_2 implements F9.e_2 {

    public final MapViewModel viewModel;

    public ShowDefaultDialogJob(MapViewModel mapViewModel, v9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final v9.d_2 create(Object obj, v9.d_2 continuation) {
        return new ShowDefaultDialogJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Unlike most jobs here, this returns invokeSuspend's result directly and does not force
        // Unit.
        return ((ShowDefaultDialogJob) create((R9.B_2) obj, (v9.d_2) continuation)).invokeSuspend(r9.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w9.a_2 suspended = w9.a_2.COROUTINE_SUSPENDED;
        i6.b_2.u(result);
        this.viewModel.fetchChargingLocations(null, false);
        return r9.C_2.a;
    }
}

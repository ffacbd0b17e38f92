package app.map;

/**
 * Puts the selected charging location back with inner mask 55. A null selection stays null.
 */
public final class ResetParkingStateJob extends x9.i_2 implements F9.e_2 {

    public final MapViewModel viewModel;

    public ResetParkingStateJob(MapViewModel mapViewModel, v9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final v9.d_2 create(Object obj, v9.d_2 continuation) {
        return new ResetParkingStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ResetParkingStateJob newState = (ResetParkingStateJob) create((R9.B_2) obj, (v9.d_2) continuation);
        r9.C_2 unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w9.a_2 suspended = w9.a_2.COROUTINE_SUSPENDED;
        i6.b_2.u(result);
        MapState currentState = this.viewModel.getState();
        SelectedZalriVan selectedLocation = this.viewModel.getState().selectedZalriVan;
        // 55 is 0b110111, so only bit 3 of the inner mask is clear. -268435457 is ~(1 << 28), so
        // only bit 28 of the outer mask is clear.
        this.viewModel.setState(MapState.copy(currentState, false, null, false, false, null, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, selectedLocation != null ? SelectedZalriVan.copy(selectedLocation, null, null, null, null, 55) : null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, null, -268435457, -1));
        return r9.C_2.a;
    }
}

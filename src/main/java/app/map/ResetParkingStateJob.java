/*
 * Coroutine block that sets the loading flag, the fourth copy argument, of the selected ZalriVan
 * to false and leaves the rest of the selection and map state untouched. The scope argument of
 * invoke is ignored, and create carries only the view model. The resulting state equals what
 * ClearParkingHeaderState produces.
 */
package app.map;

public final class ResetParkingStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MapViewModel viewModel;

    public ResetParkingStateJob(MapViewModel mapViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per invoke, so repeated runs do not share continuation state.
        return new ResetParkingStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ResetParkingStateJob newState = (ResetParkingStateJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // Both getState calls come before setState. With no ZalriVan selected, the selection
        // argument is null and the field, already null, stays null.
        MapState currentState = this.viewModel.getState();
        SelectedZalriVan selectedLocation = this.viewModel.getState().getSelectedZalriVan();
        // The selection's copy changes only isTariffLoading. -268435457 is ~(1 << 28), so
        // only bit 28 of the outer mask is clear.
        this.viewModel.setState(MapState.copy(currentState, false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, selectedLocation != null ? selectedLocation.copy(selectedLocation.getZalriVanDetails(), selectedLocation.getExpandedTariffElementListItemIndex(), selectedLocation.getSavedLocation(), false, selectedLocation.getConnectorsAvailabilityStatus(), selectedLocation.getZalriVanSubscription()) : null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -268435457, -1));
        return r9.C_2.a;
    }
}

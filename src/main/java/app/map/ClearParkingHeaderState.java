/*
 * Coroutine block that sets the loading flag of the selected ZalriVan to false and keeps
 * everything else in the selection and map state. Its only input is the view model, and the scope
 * passed to invoke is ignored. It produces the same state change as ResetParkingStateJob.
 */
package app.map;

public final class ClearParkingHeaderState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MapViewModel viewModel;

    public ClearParkingHeaderState(MapViewModel mapViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every invoke builds a fresh instance with a new continuation, so the same captured job
        // can be invoked more than once.
        return new ClearParkingHeaderState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ClearParkingHeaderState newState = (ClearParkingHeaderState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // The base state and the selection are read separately, both before setState, so the
        // selection used is the one current when the job runs.
        MapState currentState = this.viewModel.getState();
        SelectedZalriVan selectedLocation = this.viewModel.getState().getSelectedZalriVan();
        // With no selection nothing is created; the field stays null. The selection's copy
        // changes only isTariffLoading. The outer mask clears bit 28 alone.
        this.viewModel.setState(MapState.copy(currentState, false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, selectedLocation != null ? selectedLocation.copy(selectedLocation.getZalriVanDetails(), selectedLocation.getExpandedTariffElementListItemIndex(), selectedLocation.getSavedLocation(), false, selectedLocation.getConnectorsAvailabilityStatus(), selectedLocation.getZalriVanSubscription()) : null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -268435457, -1));
        return r9.C_2.a;
    }
}

/*
 * Coroutine block that puts fresh ZalriVanDetails into the map state's current ZalriVan selection.
 * It reads the selection and copies it with the new details and the fourth argument, the loading
 * flag, set to false. The tariff index, saved location, connector status and subscription are
 * kept, and the copy is written back as the only changed state field.
 */
package app.map;

import app.charging2.ZalriVanDetails;

public final class ApplyParkingHeaderState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Details to install. create carries them unchanged into each new instance.
     */
    public final ZalriVanDetails locationDetails;

    public final MapViewModel viewModel;

    public ApplyParkingHeaderState(MapViewModel mapViewModel, ZalriVanDetails locationDetails, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.locationDetails = locationDetails;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is unused; a run needs only the captured view model and details.
        return new ApplyParkingHeaderState(this.viewModel, this.locationDetails, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ApplyParkingHeaderState newState = (ApplyParkingHeaderState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // Both reads happen before setState. The selection is taken from the state at run time,
        // not at construction, so a selection made after this job was built is the one that gets
        // the details.
        MapState currentState = this.viewModel.getState();
        SelectedZalriVan selectedLocation = this.viewModel.getState().getSelectedZalriVan();
        // -268435457 is ~(1 << 28), so only bit 28 is clear. With no selection the field stays
        // null and the details are dropped. The selection's copy differs from the cleared one
        // (ClearParkingHeaderState) only in its details.
        this.viewModel.setState(MapState.copy(currentState, false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, false, null, selectedLocation != null ? selectedLocation.copy(this.locationDetails, selectedLocation.getExpandedTariffElementListItemIndex(), selectedLocation.getSavedLocation(), false, selectedLocation.getConnectorsAvailabilityStatus(), selectedLocation.getZalriVanSubscription()) : null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -268435457, -1));
        return r9.C_2.a;
    }
}

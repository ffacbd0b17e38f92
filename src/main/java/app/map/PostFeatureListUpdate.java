/*
 * Coroutine block that writes two lists, supplied at construction, into the parking screen state
 * through the view model's updateState. create passes both lists on, and invoke ignores its scope
 * argument and runs a single update.
 */
package app.map;

import java.util.List;

/**
 * Hands two lists to the view model as the parking state update of ParkingLambda's kind 2 (the base and additional fares).
 */
public final class PostFeatureListUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MapViewModel viewModel;

    /**
     * Becomes the twelfth copy argument, and secondList the thirteenth. Swapping them at
     * construction swaps them in the state.
     */
    public final List firstList;

    public final List secondList;

    public PostFeatureListUpdate(MapViewModel mapViewModel, List list, List list2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PostFeatureListUpdate(this.viewModel, this.firstList, this.secondList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PostFeatureListUpdate newState = (PostFeatureListUpdate) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // Kind 2 of the lowered ParkingLambda (a multiplexer that can't be built), done here: both
        // fare lists in one copy, the pricing no longer loading.
        this.viewModel.updateState(s -> s.copy(s.getParkingPointOfSaleLocationEntity(), s.getParkingZoneWithCostIndicationsEntity(), s.getActiveParkingTransactions(), s.getVehicles(), s.isStartButtonLoading(), s.isStopButtonLoadingForTransactionId(), s.getNewParkingTransactionScheduledStop(), s.getNewParkingTransactionLicencePlate(), s.isUpdateScheduledStopButtonLoadingTransactionIds(), s.getParkingZonePricingSelectedDate(), s.getCurrentParkingZonePricingRegulations(), this.firstList, this.secondList, s.isHeaderSubtitleLoading(), false, s.getShowVehiclePickerBottomSheet(), s.getShowScheduledStopBottomSheet(), s.getShowScheduledStopBottomSheetParkingTransaction(), s.getShowStartParkingTransactionWarning(), s.isSaved(), s.isDateTimeSelected(), s.getStopParkingConfirmation()));
        return r9.C_2.a;
    }
}

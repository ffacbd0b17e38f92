/*
 * Puts a given item list into the view model's MapState, running as a two-argument suspend lambda
 * that finishes without suspending. invoke makes a fresh instance around the same view model and
 * list and runs its invokeSuspend with Unit. That method checks the result first and then hands a
 * copy function to updateState.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import app.values.UnitValue;
import java.util.List;

public final class PostListUpdate extends ArityContinuationLambda implements TwoArgFunction {
	public final List items;
	public final MapViewModel viewModel;

	public PostListUpdate(MapViewModel viewModel, List items, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.items = items;
	}

	/**
	 * value is ignored; the list and the view model are shared with the new instance.
	 */
	public final Continuation create(Object value, Continuation completion) {
		return new PostListUpdate(viewModel, items, completion);
	}

	public final Object invoke(Object scope, Object completion) {
		Object lambda = create((CoroutineScope) scope, (Continuation) completion);
		kotlin.Unit unit = UnitValue.INSTANCE;
		return ((PostListUpdate) lambda).invokeSuspend(unit);
	}

	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// If this throws, updateState is never reached. The function passed below copies each
		// argument from s except the eleventh, set to items, and the fourteenth, set to false.
		AppUtils2.throwIfFailure(result);

		// The change goes through updateState, not through a getState and setState pair here. Its
		// copy is kind 24 of the lowered LambdaAdapter (a multiplexer that can't be built), done
		// here: the items as the pricing regulations, the header subtitle no longer loading.
		viewModel.updateState(s -> s.copy(s.getParkingPointOfSaleLocationEntity(), s.getParkingZoneWithCostIndicationsEntity(), s.getActiveParkingTransactions(), s.getVehicles(), s.isStartButtonLoading(), s.isStopButtonLoadingForTransactionId(), s.getNewParkingTransactionScheduledStop(), s.getNewParkingTransactionLicencePlate(), s.isUpdateScheduledStopButtonLoadingTransactionIds(), s.getParkingZonePricingSelectedDate(), this.items, s.getBaseParkingZoneFares(), s.getAdditionalParkingZoneFares(), false, s.isParkingZonePricingRegulationsLoading(), s.getShowVehiclePickerBottomSheet(), s.getShowScheduledStopBottomSheet(), s.getShowScheduledStopBottomSheetParkingTransaction(), s.getShowStartParkingTransactionWarning(), s.isSaved(), s.isDateTimeSelected(), s.getStopParkingConfirmation()));

		// Returns Unit whatever updateState does with the function.
		return UnitValue.INSTANCE;
	}
}

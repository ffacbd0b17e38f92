package app.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.licenseplate.EncryptedPreferences;
import kotlinx.coroutines.CoroutineScope;
import app.support2.AppUtils2;
import app.values.ChargingEventMessage;
import app.values.UnitValue;
import java.util.ArrayList;

/**
 * Coroutine body that shows the summary cards for the given items and decides whether the summary
 * tutorial appears.
 */
public final class ShowSummaryCards extends ArityContinuationLambda implements TwoArgFunction {
	public final String title;
	public final ArrayList items;
	public final MapViewModel viewModel;

	public ShowSummaryCards(ArrayList items, MapViewModel viewModel, String title, Continuation completion) {
		super(2, completion);
		this.items = items;
		this.viewModel = viewModel;
		this.title = title;
	}

	public final Continuation create(Object value, Continuation completion) {
		return new ShowSummaryCards(items, viewModel, title, completion);
	}

	@Override
	final public Object invoke(Object scope, Object completion) {
		Object lambda = create((CoroutineScope) scope, (Continuation) completion);
		kotlin.Unit unit = UnitValue.INSTANCE;
		return ((ShowSummaryCards) lambda).invokeSuspend(unit);
	}

	@Override
	final public Object invokeSuspend( Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		AppUtils2.throwIfFailure(result);

		boolean showSummary;
		// Needs at least two items and a zoom strictly above 9.0: two items at zoom 9.0 give
		// false, two at 9.5 give true.
		if (items.size() > 1 && viewModel.zoomLevel > 9.0) {
			showSummary = true;
		} else {
			showSummary = false;
		}

		MapState state = viewModel.getState();
		ChargingEventMessage summaryItems = new ChargingEventMessage(items, this.title);
		boolean showTutorial = false;

		// The tutorial is shown once, and only after it is no longer postponed
		if (showSummary) {
			EncryptedPreferences preferences = viewModel.preferences;
			// A missing shown flag counts as not shown.
			if (!preferences.prefs.getBoolean("fueling_locations_summary_tutorial_shown", false)) {
				// The postponed flag defaults to true, so the tutorial stays hidden until that
				// flag is explicitly stored as false.
				if (preferences.prefs.getBoolean("fueling_locations_summary_tutorial_postponed", true)) {
					showTutorial = false;
				} else {
					showTutorial = true;
				}
			} else {
				showTutorial = false;
			}
		} else {
			showTutorial = false;
		}

		// summaryItems, showSummary and showTutorial are the only values passed here that differ
		// from the other copy calls.
		MapState copy = MapState.copy(state,
				false, null,
				false, false, null,
				false, false, false,
				null, null, null, false,
				null, null, false, false,
				null, false, false, null,
				false, false, null, null,
				false, false, null, null,
				false, null, null,
				false, null, null,
				false, summaryItems, null,
				showSummary, false, showTutorial,
				null, null, null, null,
				null, false, false,
				null, false, false,
				null, null, null,
				false, null, null,
				null, null, null, null,
				false, null, -1, -337
		);


		viewModel.setState(copy);
		// Reads the state just written. With an empty list showSummary is already false, so this
		// only clears the list flag if it is set.
		if (items.isEmpty() && viewModel.getState().showFuelingLocationsSummaryList) {
			viewModel.setFuelingSummaryListVisible(false);
		}

		return UnitValue.INSTANCE;
	}

}

/*
 * Runs one of many no-argument actions, chosen by kind, against a bound receiver, and returns Unit
 * except for kinds 1 and 3. The actions are: recording the transaction end-time indication, two
 * view calls, clearing focus, a sync refresh, and a group of map view model operations. Those map
 * operations advance the tutorial, close details, toggle expanded sections, dismiss a prompt, log
 * analytics and switch quick filters. Each toggle writes its new value to shared preferences
 * before copying it into MapState. The secondary constructor binds kind 29, which reaches the else
 * branch.
 */
package app.parking2

import android.os.Build
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.analytics.CustomEvents
import app.map.MapAnalyticsViewModel
import app.map.MapState
import app.map.MapViewModel
import app.map.ParkingDataLoader
import app.map.ParkingTutorialState
import app.map.RefreshCoroutine
import app.map.SelectedCarwashLocation
import app.map.SelectedFuelingLocation
import app.sync.SyncRepository
import app.ui3.AnalyticsLogger
import app.util3.AppUtils
import re.notifica.internal.modules.NotificareEventsModuleImpl

/** Bound function references to view-model actions; [kind] selects the action. */
class DetailsActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), () -> Any? {

    /**
     * Binds a MapViewModel with kind 29. No numbered case matches it, so invoking it runs the
     * quick-filter toggle in the else branch.
     */
    constructor(viewModel: MapViewModel) : this(
        0,
        viewModel,
        MapViewModel::class.java,
        "toggleQuickFilterCollapsedState",
        "toggleQuickFilterCollapsedState()V",
        0,
        29
    )

    override fun invoke(): Any? {
        val unit = Unit
        // Each case casts receiver to the type it expects; a receiver of another type fails with
        // ClassCastException.
        when (kind) {
            0 -> {
                val vm = receiver as TransactionViewModel
                // The date is stored through the use case first, and the state flag is cleared
                // afterwards by compare-and-set.
                val today = AppUtils.currentLocalDate()
                vm.activeTransactionsUseCase.setIndicationShownAt(today)
                // Retry until the state update is applied atomically.
                do {
                    val stateFlow = vm.uiState
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        current,
                        TransactionViewModelState.copyWith(current, null, null, null, null, null, false, false, 127)
                    )
                )
                return unit
            }
            1 -> {
                val perfLogger = receiver as View
                // On API 30 and above C1.b_2.j runs first. On API 29 and above the result of
                // B1.c_2.a is wrapped if it is non-null; below 29 the result is null.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    C1.b_2.j(perfLogger)
                }
                return if (sdk >= 29) {
                    B1.c_2.a(perfLogger)?.let { P0.a_2(it, perfLogger) }
                } else {
                    null
                }
            }
            2 -> {
                val keyboardController = receiver as AndroidComposeView
                if (!keyboardController.isFocused && !keyboardController.hasFocus()) {
                    if (keyboardController.hasFocus()) {
                        keyboardController.findFocus()?.clearFocus()
                        keyboardController.clearFocus()
                    }
                } else {
                    // Reached when the view itself is focused or holds a focused descendant, and
                    // clearing focus on the view releases it.
                    keyboardController.clearFocus()
                }
                return unit
            }
            3 -> {
                val composeView = receiver as AndroidComposeView
                return composeView.x()
            }
            // Ten kinds share one action: each asks the sync repository to refresh.
            4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                (receiver as SyncRepository).refresh()
                return unit
            }
            14 -> {
                val vm = receiver as MapViewModel
                // The tutorial state is reset in memory, and then a flag is persisted so the
                // tutorial counts as shown. apply() writes the preference asynchronously.
                vm.setTutorialState(ParkingTutorialState.NONE)
                val editor = vm.preferences.sharedPreferences.edit()
                editor.putBoolean("parking_tutorial_shown", true)
                editor.apply()
                return unit
            }
            15 -> {
                val vm = receiver as MapViewModel
                // Launches ParkingDataLoader on the IO dispatcher in viewModelScope, so the load
                // is cancelled with the view model. The analytics event is tracked without waiting
                // for the load.
                R9.E_2.z(
                    vm.viewModelScope,
                    kotlinx.coroutines.Dispatchers.IO,
                    null,
                    ParkingDataLoader(vm, null),
                    2
                )
                AnalyticsLogger.track(
                    vm.tracker,
                    AnalyticsEvent.LOCATION_DETAILS_CHARGING_TARIFF_INFORMATION_BUTTON
                )
                return unit
            }
            16 -> {
                (receiver as MapViewModel).closeDetails()
                return unit
            }
            17 -> {
                AnalyticsLogger.track(
                    (receiver as MapAnalyticsViewModel).tracker,
                    AnalyticsEvent.LOCATION_DETAILS_NAVIGATE_BUTTON
                )
                return unit
            }
            18 -> {
                AnalyticsLogger.track(
                    (receiver as MapAnalyticsViewModel).tracker,
                    AnalyticsEvent.LOCATION_DETAILS_CHARGING_PHONE_BUTTON
                )
                return unit
            }
            19 -> {
                val vm = receiver as MapViewModel
                // The new value is the negation of the current flag. With no fueling location
                // selected, the elvis gives false, so false is written and updated stays null. For
                // example, isProductsExpanded true stores false.
                val expanded = vm.getState().fuelingLocation?.isProductsExpanded?.not() ?: false
                val editor = vm.preferences.sharedPreferences.edit()
                editor.putBoolean("fueling_location_details_is_products_expanded", expanded)
                editor.apply()
                val currentState = vm.getState()
                val currentFueling = vm.getState().fuelingLocation
                var updated: SelectedFuelingLocation? = null
                if (currentFueling != null) {
                    updated = SelectedFuelingLocation.copyWith(currentFueling, null, false, expanded, false, null, null, 119)
                }
                // A copy of the current state is written back with the recomputed fueling
                // location; the trailing bitmask arguments pick which fields the copy replaces.
                vm.setState(
                    MapState.copyWith(
                        currentState, false, null, false, false, null, false, false, false, null, null, null, false,
                        null, null, false, false, null, false, false, null, false, false, null, null, false, false,
                        null, null, false, null, null, false, null, updated, false, null, null, false, false, false,
                        null, null, null, null, null, false, false, null, false, false, null, null, null, false,
                        null, null, null, null, null, null, false, null, -1, -5
                    )
                )
                return unit
            }
            20 -> {
                val vm = receiver as MapViewModel
                val expanded = vm.getState().fuelingLocation?.isOpeningHoursExpanded?.not() ?: false
                val editor = vm.preferences.sharedPreferences.edit()
                // This preference key is also written by kind 26 for car washes, so both location
                // types share one stored opening-hours setting.
                editor.putBoolean("map_location_details_is_opening_hours_expanded", expanded)
                editor.apply()
                val currentState = vm.getState()
                val currentFueling = vm.getState().fuelingLocation
                var updated: SelectedFuelingLocation? = null
                if (currentFueling != null) {
                    updated = SelectedFuelingLocation.copyWith(currentFueling, null, false, false, expanded, null, null, 111)
                }
                vm.setState(
                    MapState.copyWith(
                        currentState, false, null, false, false, null, false, false, false, null, null, null, false,
                        null, null, false, false, null, false, false, null, false, false, null, null, false, false,
                        null, null, false, null, null, false, null, updated, false, null, null, false, false, false,
                        null, null, null, null, null, false, false, null, false, false, null, null, null, false,
                        null, null, null, null, null, null, false, null, -1, -5
                    )
                )
                return unit
            }
            21 -> {
                (receiver as MapViewModel).closeDetails()
                return unit
            }
            22 -> {
                AnalyticsLogger.track(
                    (receiver as MapAnalyticsViewModel).tracker,
                    AnalyticsEvent.LOCATION_DETAILS_NAVIGATE_BUTTON
                )
                return unit
            }
            23 -> {
                (receiver as MapViewModel).closeDetails()
                return unit
            }
            24 -> {
                val vm = receiver as MapViewModel
                vm.setTutorialState(ParkingTutorialState.NONE)
                val editor = vm.preferences.sharedPreferences.edit()
                editor.putBoolean("parking_tutorial_shown", true)
                editor.apply()
                return unit
            }
            25 -> {
                val vm = receiver as MapViewModel
                // The dismissal date is persisted before the state copy is written.
                val today = AppUtils.currentLocalDate()
                vm.preferences.setDismissedAt(today)
                vm.setState(
                    MapState.copyWith(
                        vm.getState(), false, null, false, false, null, false, false, false, null, null,
                        null, false, null, null, false, false, null, false, false, null, false, false, null, null,
                        false, false, null, null, false, null, null, false, null, null, false, null, null, false,
                        false, false, null, null, null, null, null, false, false, null, false, false, null, null,
                        null, false, null, null, null, null, null, null, false, null, -33554433, -1
                    )
                )
                return unit
            }
            26 -> {
                val vm = receiver as MapViewModel
                // Same toggle pattern as kind 20, but it reads and rebuilds the selected car wash
                // location; with none selected it writes false and passes null.
                val expanded = vm.getState().carwashLocation?.isOpeningHoursExpanded?.not() ?: false
                val editor = vm.preferences.sharedPreferences.edit()
                editor.putBoolean("map_location_details_is_opening_hours_expanded", expanded)
                editor.apply()
                val currentState = vm.getState()
                val currentCarwash = vm.getState().carwashLocation
                var updated: SelectedCarwashLocation? = null
                if (currentCarwash != null) {
                    updated = SelectedCarwashLocation.copyWith(currentCarwash, false, expanded, 3)
                }
                vm.setState(
                    MapState.copyWith(
                        currentState, false, null, false, false, null, false, false, false, null, null, null, false,
                        null, null, false, false, null, false, false, null, false, false, null, null, false, false,
                        null, null, false, null, updated, false, null, null, false, null, null, false, false, false, null,
                        null, null, null, null, false, false, null, false, false, null, null, null, false, null,
                        null, null, null, null, null, false, null, Int.MAX_VALUE, -1
                    )
                )
                return unit
            }
            27 -> {
                (receiver as MapViewModel).closeDetails()
                return unit
            }
            28 -> {
                AnalyticsLogger.track(
                    (receiver as MapAnalyticsViewModel).tracker,
                    AnalyticsEvent.LOCATION_DETAILS_NAVIGATE_BUTTON
                )
                return unit
            }
            else -> {
                val vm29 = receiver as MapViewModel
                // The coroutine gets the negated flag, while the analytics parameter logs the
                // value from before the toggle. For example, collapsed false launches with true
                // and logs open=false.
                val popularFirst = vm29.getState().isQuickFilterCollapsed
                R9.E_2.z(
                    vm29.viewModelScope,
                    null,
                    null,
                    RefreshCoroutine(vm29, !popularFirst, null),
                    3
                )
                CustomEvents.logCustomEvent(
                    AnalyticsEvent.MAP_QUICK_FILTERS_BUTTON,
                    NotificareEventsModuleImpl,
                    "map_quick_filters_click",
                    CustomEvents.paramsOf("open", popularFirst)
                )
                return unit
            }
        }
    }
}

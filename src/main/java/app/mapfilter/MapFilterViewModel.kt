/*
 * Holds the map filter screen's visibility flags as Compose state, starting all true, and fills
 * them once from stored preferences when the view model is created. Loading runs on the IO
 * dispatcher and the result is applied on the main dispatcher. toggleShortcut flips the legend
 * shortcut flag in state at once, then persists it and logs an analytics event.
 */
package app.mapfilter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.preferences.PreferenceUtils
import app.settings.FilterPreferences
import app.settings.cachedCarwashFilters
import app.settings.dataStore
import app.ui.common.ViewUtils
import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import re.notifica.internal.modules.NotificareEventsModuleImpl

public class MapFilterViewModel(
  val mapFilterDataStore: FilterPreferences,
  private val analyticsEventManager: AnalyticsEventManager,
) : ViewModel() {
  /**
   * Every flag starts true, so the rows show as enabled until the stored values arrive.
   */
  private val state: MutableState<FeatureListUpdate> =
      mutableStateOf(FeatureListUpdate(true, true, true, true, true, true))

  init {
    viewModelScope.launch(Dispatchers.IO) {
      // The five reads run concurrently and awaitAll returns their results in declaration order,
      // which the indices below rely on; carwash uses the cached filters when present, otherwise
      // the first stored value. If any read throws, no state is updated.
      val results = awaitAll(
        async {
            PreferenceUtils.createPreferenceStore(
                mapFilterDataStore.dataStore(mapFilterDataStore.context),
                mapFilterDataStore.showMapLegendShortcut, true).first()
        },
        async {
            mapFilterDataStore.getChargingFiltersOnce().showChargingLocations
        },
        async {
            mapFilterDataStore.getFuelingLocationFiltersOnce().show
        },
        async {
            mapFilterDataStore.getParkingZoneFiltersOnce().show
        },
        async {
            (mapFilterDataStore.cachedCarwashFilters ?: mapFilterDataStore.getCarwashFilters().first()).show
        },
      )
      // The copy keeps any field not loaded here at its current value.
      withContext(Dispatchers.Main) {
        setState(getState().copy(showMapLegendShortcut = results[0],
            showChargingLocations = results[1], showFuelingLocations = results[2],
            showParkingZones = results[3], showCarwashes = results[4]))
      }
    }
  }

  public fun getState(): FeatureListUpdate = state.value

  public fun setState(value: FeatureListUpdate) {
    state.value = value
  }

  public fun toggleShortcut() {
    // The flipped value is computed once so that the state, the stored preference and the event
    // all receive the same value.
    val enable = !getState().showMapLegendShortcut
    setState(getState().copy(showMapLegendShortcut = enable))
    // The write runs in the background on IO; state has already changed, so the UI does not wait
    // for it.
    viewModelScope.launch(Dispatchers.IO) {
      PreferenceUtils.setBooleanPreference(mapFilterDataStore.dataStore(mapFilterDataStore.context),
          enable, mapFilterDataStore.showMapLegendShortcut)
    }
    ViewUtils.logCustomEvent(AnalyticsEvent.MAP_LEGEND_MAP_SHORTCUT_SETTING_SWITCH,
        NotificareEventsModuleImpl,
        "map_legend_map_shortcut_setting_click",
        ViewUtils.singletonMap("enabled", enable))
  }
}

/*
 * Holds a Compose state seeded with EntrySaveOneTask(null) and, from its constructor, starts
 * collecting userRepository.events, handing each emitted event to an EntryDeleteTask that holds
 * this view model.
 */
package app.ui.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import a0.*
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventManager
import app.data.UserRepository
import kotlinx.coroutines.plus
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class UserSettingsViewModel(
    val userRepository: UserRepository,
    analyticsEventManager: AnalyticsEventManager
) : ViewModel() {
    val analytics: AnalyticsEventManager = analyticsEventManager
    val uiState: MutableState<Any?> = mutableStateOf(EntrySaveOneTask(null))
    init {
        val eventTask = EntryDeleteTask(this, null)
        val safeScope = viewModelScope
        val eventFlow = userRepository.events
        val collectFlow = eventFlow.onEach(eventTask)
        // Touches the dispatchers holder before the main dispatcher is read
        val dispatcher = Dispatchers.Default
        // Collection runs in viewModelScope with the main dispatcher added, so it stops when that
        // scope is cancelled as the view model is cleared; the returned Job is not kept.
        collectFlow.launchIn(safeScope.plus(Dispatchers.Main))
    }
}

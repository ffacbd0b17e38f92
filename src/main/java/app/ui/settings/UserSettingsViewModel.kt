package app.ui.settings

import U9.g0_2
import U9.t_2
import W9.m_2
import a0.*
import a0.h0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventManager
import app.data.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

class UserSettingsViewModel(
    val userRepository: UserRepository,
    analyticsEventManager: AnalyticsEventManager
) : ViewModel() {
    val analytics: AnalyticsEventManager = analyticsEventManager
    /**
     * Starts from an EntrySaveOneTask built with null before any repository event arrives.
     */
    val uiState: h0_2 = a0.b_2.s(EntrySaveOneTask(null))
    init {
        val eventTask = EntryDeleteTask(this, null)
        // viewModelScope is cancelled when this view model is cleared, which bounds the event
        // collection launched below.
        val safeScope = viewModelScope
        val eventFlow = userRepository.events
        val collectFlow = t_2(eventFlow, eventTask, 3)
        // Touches the dispatchers holder before the main dispatcher is read
        val dispatcher = Dispatchers.Default
        g0_2.t(collectFlow, safeScope.plus(m_2.a))
    }
}

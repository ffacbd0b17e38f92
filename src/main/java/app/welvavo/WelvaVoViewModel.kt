/*
 * Holds one Compose-observable WelvaVoState and keeps it current with four collectors started in
 * init: achievements, user events, the inbox badge and active parking transactions. Each collector
 * swaps in a copy that changes only its own field, so updates from one source leave the others'
 * fields as they were. The screen's own methods toggle the logout dialog, force an achievements
 * refresh and log out, and two of them record analytics events.
 */
package app.welvavo

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.auth.LogoutManager
import app.coroutine.ParkingTransactionRepository
import app.db.UserRepository
import app.licenseplate.EncryptedPreferences
import app.licenseplate.ParkingListLoading
import app.licenseplate.sharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import re.notifica.Notificare
import re.notifica.inbox.ktx.inbox

@HiltViewModel
internal class WelvaVoViewModel
@Inject constructor(
    private val userRepository: UserRepository,
    parkingTransactionRepository: ParkingTransactionRepository,
    private val logoutUseCase: LogoutManager,
    private val analyticsEventManager: AnalyticsEventManager,
    private val encryptedPreferences: EncryptedPreferences,
) : ViewModel() {

    // Starts in the loading state with no user and empty data. The tutorial flag is read from
    // preferences once, at construction, so later writes to that key do not reach this state.
    private var state by mutableStateOf(
        WelvaVoState(
            isLoading = true,
            user = null,
            showLogoutConfirmationDialog = false,
            inboxBadgeCount = 0,
            activeParkingTransactions = emptyList(),
            achievementsResult = ParkingListLoading,
            hasShownTutorialCompleteAnimation = encryptedPreferences.sharedPreferences
                .getBoolean("key_has_shown_tutorial_complete_animation", false),
        )
    )

    init {
        viewModelScope.launch {
            userRepository.getAchievements()
                .collect {
                    state = state.copy(
                        achievementsResult = it,
                    )
                }
        }

        userRepository.events
            .onEach {
                // The first user event clears the loading flag, and every later event replaces the
                // user.
                state = state.copy(isLoading = false, user = it)
            }
            .launchIn(viewModelScope + Dispatchers.Main)

        // The badge count is collected on Main, like the other flows.
        viewModelScope.launch(Dispatchers.Main) {
            // asFlow adapts the inbox's badge LiveData into a flow, and each emitted count
            // replaces only inboxBadgeCount.
            Notificare.inbox()
                .observableBadge
                .asFlow()
                .collect {
                    state = state.copy(inboxBadgeCount = it)
                }
        }

        parkingTransactionRepository.activeParkingTransactions
            .onEach {
                state = state.copy(activeParkingTransactions = it)
            }
            .launchIn(viewModelScope + Dispatchers.Main)
    }

    internal fun getState(): WelvaVoState = state

    // Replaces the whole state, so a copy taken before a collector's update would overwrite that
    // update.
    internal fun setState(newState: WelvaVoState) {
        state = newState
    }

    internal fun setShowLogoutConfirmationDialog(show: Boolean) {
        setState(getState().copy(showLogoutConfirmationDialog = show))
        // The button event is logged for both showing and hiding, so logout also records it when
        // it closes the dialog.
        analyticsEventManager.logEvent(AnalyticsEvent.MY_MKB_LOGOUT_BUTTON)
    }

    internal fun refreshUser() {
        viewModelScope.launch {
            // Nothing is returned here. New achievements reach the state only through the
            // getAchievements collector started in init.
            userRepository.refreshAchievements(force = true)
        }
    }

    internal fun logout() {
        viewModelScope.launch {
            // The dialog closes before logout runs. The success event is logged only if logout
            // returns without throwing.
            setShowLogoutConfirmationDialog(false)
            logoutUseCase.logout()
            analyticsEventManager.logEvent(AnalyticsEvent.MY_MKB_LOGOUT_SUCCESS)
        }
    }
}

/*
 * Holds the account screen's Compose state: the current user, mirrored from the repository's event
 * flow on the main dispatcher, and whether the deletion confirmation dialog is shown. Every change
 * replaces the whole AccountState, so observers see a new value.
 */
package account

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import tracking.logEvent

class AccountDeletionViewModel(
    internal val userRepository: UserRepository,
    val analyticsEventManager: AnalyticsEventManager
) : ViewModel() {

    internal var accountState by mutableStateOf(
        AccountState(
            user = null,
            showRequestAccountDeletionConfirmationDialog = false
        )
    )

    init {
        userRepository
            .events
            .onEach { user ->
                accountState = AccountState(user, accountState.showRequestAccountDeletionConfirmationDialog)
            }
            .launchIn(viewModelScope + Dispatchers.Main)
    }

    /**
     * Logs the deletion-button event on every call, including when the dialog is being hidden.
     */
    fun onRequestAccountDeletion(showConfirmationDialog: Boolean) {
        analyticsEventManager.logEvent(AnalyticsEvent.ACCOUNT_REQUEST_ACCOUNT_DELETION_BUTTON)
        val state = accountState
        accountState = AccountState(state.user, showConfirmationDialog)
    }
}

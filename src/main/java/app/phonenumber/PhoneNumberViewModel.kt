/*
 * Holds the phone number screen state in one Compose MutableState. It exposes read and replace
 * calls plus small per-flag setters, which the confirm and delete extensions and the screen
 * lambdas use. Each setter reads the current state, copies it with one field changed and writes
 * the whole value back. On creation it loads the user's saved number once and splits off the +31
 * prefix for editing.
 */
package app.phonenumber

import analytics.AnalyticsEventManager
import app.user.UserRepository
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class PhoneNumberViewModel(
    val userRepository: UserRepository,
    val analyticsEventManager: AnalyticsEventManager,
) : ViewModel()
{
    // Main state
    private val _uiState: MutableState<PhoneNumberState> =
        mutableStateOf(
            value = PhoneNumberState(
                isButtonLoading = false,
                isContentLoading = true,
                phoneNumber = "",
                showPhoneNumberEmptyError = false,
                showPhoneNumberInvalidError = false,
                showPhoneNumberInUseError = false,
                userSavedPhoneNumber = null,
                showDeletePhoneNumberConfirmationDialog = false,
                showErrorDialog = false,
                navigateBack = false,
            )
        )

    /**
     * Takes only the first value from userRepository.events; if the flow ends without one, nothing
     * is written and isContentLoading stays true. A saved "+31612345678" becomes phoneNumber
     * "612345678" through substring(3), the length of +31. A null, blank or non-+31 number leaves
     * the field empty, while userSavedPhoneNumber keeps the raw value.
     */
    init
    {
        viewModelScope.launch(Dispatchers.Main) {
            // Fetch the phone number when screen loads
            userRepository.events.firstOrNull()?.let { user ->
                setUiState(
                    getUiState().copy(
                        isContentLoading = false,
                        phoneNumber = "+31"
                            .let { dutchPrefix ->
                                user.smsNumber.let { savedPhoneNumber ->
                                    if (savedPhoneNumber == null || savedPhoneNumber.isBlank()) ""
                                    else if (savedPhoneNumber.startsWith(dutchPrefix)) savedPhoneNumber.substring(3)
                                    else ""
                                }
                            },
                        userSavedPhoneNumber = user.smsNumber
                    )
                )
            }
        }
    }

    // region Control

    fun getUiState(): PhoneNumberState
    {
        // Reading the value of a Compose MutableState during composition subscribes the caller, so
        // it recomposes whenever setUiState replaces the state.
        return _uiState.value
    }

    fun setUiState(state: PhoneNumberState)
    {
        _uiState.value = state
    }

    fun setDeleteConfirmationVisible(isVisible: Boolean)
    {
        setUiState(getUiState().copy(showDeletePhoneNumberConfirmationDialog = isVisible))
    }

    fun setErrorDialogVisible(isVisible: Boolean)
    {
        setUiState(getUiState().copy(showErrorDialog = isVisible))
    }

    fun resetUiState()
    {
        // Only raises navigateBack; every other field keeps its current value.
        setUiState(getUiState().copy(navigateBack = true))
    }

    // endregion
}

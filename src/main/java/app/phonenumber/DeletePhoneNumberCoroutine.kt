/*
 * Handles the delete action. It logs the press, hides the confirmation dialog, shows the content
 * loader and calls userRepository.getAchievement with the saved number. On success it logs and
 * sets navigateBack. On any exception it clears the loader, opens the error dialog and logs the
 * failure.
 */
package app.phonenumber

import analytics.AnalyticsEvent
import app.ui3.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun PhoneNumberViewModel.deletePhoneNumber()
{
    viewModelScope.launch(Dispatchers.IO) {
        AnalyticsLogger.logEvent(
            analyticsEventManager,
            AnalyticsEvent.PHONE_NUMBER_DELETE_BUTTON
        )
        try
        {
            setDeleteConfirmationVisible(isVisible = false)
            setUiState(getUiState().copy(isContentLoading = true))
            userRepository.getAchievement(getUiState().userSavedPhoneNumber ?: "")
            AnalyticsLogger.logEvent(
                analyticsEventManager,
                AnalyticsEvent.PHONE_NUMBER_DELETE_SUCCESS
            )
            resetUiState()
        }
        catch (_: Exception)
        {
            // Success leaves isContentLoading set alongside navigateBack, so only this failure
            // path turns the loader back off.
            setUiState(getUiState().copy(isContentLoading = false))
            setErrorDialogVisible(isVisible = true)
            AnalyticsLogger.logEvent(
                analyticsEventManager,
                AnalyticsEvent.PHONE_NUMBER_DELETE_ERROR
            )
        }
    }
}

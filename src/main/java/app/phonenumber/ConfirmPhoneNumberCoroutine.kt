/*
 * Confirms the phone number typed on the screen. On a background coroutine it logs the button
 * press and rejects a blank entry locally. Otherwise it sends the number with +31 prepended to
 * userRepository.updatePhoneNumber. The outcome is mapped onto PhoneNumberState: success sets
 * navigateBack through resetUiState, a ValidationException or InUseException raises the matching
 * field error, and any other exception opens the error dialog. isButtonLoading stays on while the
 * request runs and is cleared in finally.
 */
package app.phonenumber

import analytics.AnalyticsEvent
import app.ui3.AnalyticsLogger
import app.user.InUseException
import app.user.ValidationException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun PhoneNumberViewModel.confirmPhoneNumber()
{
    viewModelScope.launch(Dispatchers.IO) {
        AnalyticsLogger.logEvent(
            analyticsEventManager,
            AnalyticsEvent.PHONE_NUMBER_CONFIRM_BUTTON
        )

        // If users tries to confirm an empty phone number, skip backend request and show error.
        if (getUiState().phoneNumber.isBlank())
        {
            setUiState(getUiState().copy(showPhoneNumberEmptyError = true))
            // Returns before the try block, so a blank entry never sets isButtonLoading and never
            // reaches the finally reset.
            return@launch
        }

        try
        {
            // The field holds at most 9 local characters after PhoneInputLambda strips any prefix,
            // so an entry of 612345678 is sent as +31612345678.
            setUiState(getUiState().copy(isButtonLoading = true))

            // Save the number with the Dutch prefix
            userRepository.updatePhoneNumber(
                "+31".let { dutchPrefix -> "$dutchPrefix${getUiState().phoneNumber}" }
            )

            AnalyticsLogger.logEvent(
                analyticsEventManager,
                AnalyticsEvent.PHONE_NUMBER_CONFIRM_SUCCESS
            )
            resetUiState()
        }
        catch (_: ValidationException)
        {
            // ValidationException and InUseException are caught ahead of Exception, which would
            // otherwise absorb them and show only the error dialog.
            setUiState(getUiState().copy(showPhoneNumberInvalidError = true))
            AnalyticsLogger.logEvent(
                analyticsEventManager,
                AnalyticsEvent.PHONE_NUMBER_CONFIRM_ERROR
            )
        }
        catch (_: InUseException)
        {
            setUiState(getUiState().copy(showPhoneNumberInUseError = true))
            AnalyticsLogger.logEvent(
                analyticsEventManager,
                AnalyticsEvent.PHONE_NUMBER_CONFIRM_ERROR
            )
        }
        catch (_: Exception)
        {
            setErrorDialogVisible(isVisible = true)
            AnalyticsLogger.logEvent(
                analyticsEventManager,
                AnalyticsEvent.PHONE_NUMBER_CONFIRM_ERROR
            )
        }
        finally
        {
            // Runs after success and after every caught failure, so the button never stays in its
            // loading state once the request has been tried.
            setUiState(getUiState().copy(isButtonLoading = false))
        }
    }
}

/*
 * Checks that a card number and licence plate were entered, sends the connect request through
 * userRepository, then refreshes user data and starts a background sync of the returned product
 * attributes. Failures are mapped onto flags in uiState: field errors for ErrorListException, a
 * mismatch for ApiException, and showError for anything else. Once the request starts, a finally
 * block clears the loading flag.
 */
package app.connect

import account.model.User
import account.model.formatLicensePlate
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.db.ApiException
import app.db.InvalidCardNumberException
import app.db.InvalidLicensePlateException
import app.error.ErrorListException
import app.sync.ProductAttributes
import app.ui3.AnalyticsLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * User tries to connect a product.
 */
internal suspend fun ProductSwitchViewModel.connectProduct() {
    AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.CONNECT_PRODUCT_CONNECT_BUTTON)

    // isBlank counts whitespace-only input as empty, so "  " shows the empty error rather than
    // reaching the repository.
    val isCardNumberEmpty = uiState.cardNumber.isBlank()
    val isLicensePlateEmpty = uiState.licensePlate.isBlank()

    if (isCardNumberEmpty || isLicensePlateEmpty) {
        // Both flags are set in one copy, so when both fields are blank the user sees both errors
        // at once.
        updateState(
            uiState.copy(
                showCardNumberEmptyError = isCardNumberEmpty,
                showLicensePlateEmptyError = isLicensePlateEmpty
            )
        )
        return
    } else if (uiState.showCardNumberEmptyError || uiState.showCardNumberInvalidError || uiState.showMismatchError ||
        uiState.showLicensePlateEmptyError || uiState.showLicensePlateInvalidError || uiState.showMismatchError
    ) {
        // Any error flag left from an earlier attempt blocks a new request until it is cleared.
        return
    }

    try {
        updateState(uiState.copy(isLoading = true))

        userRepository.sendFuelingRequest(
            cardNumber = uiState.cardNumber,
            licensePlate = uiState.licensePlate,
            connectProductType = uiState.connectProductType,
        )
        userRepository.createEvent("user.connect_product")

        // A first emission that is not a User fails the cast with ClassCastException, which ends
        // up in the generic handler below.
        val user = userRepository.events.first() as User?
        if (user != null && !user.vehicles.isNullOrEmpty() && user.products.isNotEmpty()) {
            val licensePlate = user.products.first().licensePlate
            // Prefers the vehicle whose plate matches the first product's plate; the non-empty
            // check above makes the index-0 fallback safe.
            var userVehicle = user.vehicles.firstOrNull { it.vehicleDetails.licensePlate == licensePlate }

            if (userVehicle == null) {
                userVehicle = user.vehicles[0]
            }

            var selectedLicensePlate = userVehicle.vehicleDetails.formatLicensePlate(false)

            // When formatting yields a blank string, the raw plate is shown instead.
            if (selectedLicensePlate.isBlank()) {
                selectedLicensePlate = userVehicle.vehicleDetails.licensePlate
            }

            // Failures while refreshing are handled here, not by the outer handlers, so the
            // success event is still logged.
            try {
                userRepository.fetchUserData()
                val response = userRepository.user.first() as ProductAttributes?

                if (response != null) {
                    // The sync runs in viewModelScope and outlives this call, so its exceptions
                    // never reach these catch blocks.
                    viewModelScope.launch {
                        ProductAttributeSync(response, this@connectProduct).sync()
                    }

                    updateState(uiState.copy(isLoading = false, showSuccessMessage = true, vehicleDescription = selectedLicensePlate))
                }
            } catch (exception: Exception) {
                if (exception is CancellationException) throw exception
                updateState(uiState.copy(vehicleDescription = null))
            }
        }

        AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.CONNECT_PRODUCT_CONNECT_SUCCESS)
    } catch (exception: ErrorListException) {
        val errors = exception.errors

        // Each field flag is set separately, so one ErrorListException can mark both fields
        // invalid.
        updateState(
            uiState.copy(
                showCardNumberInvalidError = errors.any { it is InvalidCardNumberException },
                showLicensePlateInvalidError = errors.any { it is InvalidLicensePlateException }
            )
        )

        AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.CONNECT_PRODUCT_CONNECT_ERROR)
    } catch (exception: ApiException) {
        updateState(uiState.copy(showMismatchError = true))

        AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.CONNECT_PRODUCT_CONNECT_ERROR)
    } catch (exception: CancellationException) {
        // CancellationException is an Exception, so it must be caught before the generic clause to
        // rethrow it.
        throw exception
    } catch (exception: Exception) {
        showError(exception)

        AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.CONNECT_PRODUCT_CONNECT_ERROR)
    } finally {
        // Copies the current uiState, so flags set by a catch block survive.
        updateState(uiState.copy(isLoading = false))
    }
}

/*
 * Validates the add-vehicle form and submits it through the user repository, logging each stage to
 * analytics. Blank fields set their empty-error flags and stop the save, and any error flag still
 * shown also stops it. Otherwise isLoading brackets the repository call, and the outcome is
 * written back to view model state as a success flag, a field error or an error dialog.
 */
package app.addvehicle

import analytics.AnalyticsEvent
import app.db.InvalidLicensePlateException
import app.db.LicensePlateNotFoundException
import app.ui3.AnalyticsLogger

class SaveVehicle(private val viewModel: AddVehicleViewModel) {
    suspend fun save() {
        val analyticsEventManager = viewModel.analyticsEventManager

        AnalyticsLogger.logEvent(analyticsEventManager, AnalyticsEvent.ADD_VEHICLE_SAVE_BUTTON)

        val isLicensePlateEmpty: Boolean = viewModel.state.licensePlate.isBlank()
        val isDescriptionEmpty: Boolean = viewModel.state.description.isBlank()

        // If some of the required fields are empty, show error messages
        if (isLicensePlateEmpty || isDescriptionEmpty) {
            viewModel.state = viewModel.state.copy(
                showLicensePlateEmptyError = isLicensePlateEmpty,
                showDescriptionEmptyError = isDescriptionEmpty
            )
            return
        }

        // Don't save while a license plate error is shown
        if (viewModel.state.showLicensePlateEmptyError || viewModel.state.showLicensePlateInvalidError || viewModel.state.showLicensePlateNotFoundError) {
            // A plate error set by an earlier attempt blocks resubmission until a plate edit
            // clears it.
            return
        }

        if (viewModel.state.showDescriptionEmptyError) {
            return
        }

        try {
            // Set before the suspending call so the UI can show progress; the finally block clears
            // it on success and on failure.
            viewModel.state = viewModel.state.copy(isLoading = true)

            viewModel.userRepository.login(
                licensePlate = viewModel.state.licensePlate,
                description = viewModel.state.description
            )

            AnalyticsLogger.logEvent(analyticsEventManager, AnalyticsEvent.ADD_VEHICLE_SAVE_SUCCESS)

            // Show the success screen
            viewModel.state = viewModel.state.copy(addVehicleSuccess = true)
        } catch(exception: InvalidLicensePlateException) {
            // This flag blocks further saves until a license plate edit clears it.
            viewModel.state = viewModel.state.copy(showLicensePlateInvalidError = true)

            AnalyticsLogger.logEvent(analyticsEventManager, AnalyticsEvent.ADD_VEHICLE_SAVE_ERROR)
        } catch(exception: LicensePlateNotFoundException) {
            viewModel.state = viewModel.state.copy(showLicensePlateNotFoundError = true)

            AnalyticsLogger.logEvent(analyticsEventManager, AnalyticsEvent.ADD_VEHICLE_SAVE_ERROR)
        } catch (exception: Exception) {
            // Catch order matters: the two specific exceptions must come first, or this clause
            // would take them.
            viewModel.state = viewModel.state.copy(showErrorDialog = exception)

            AnalyticsLogger.logEvent(analyticsEventManager, AnalyticsEvent.ADD_VEHICLE_SAVE_ERROR)
        } finally {
            viewModel.state = viewModel.state.copy(isLoading = false)
        }
    }
}

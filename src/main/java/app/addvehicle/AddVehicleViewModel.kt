/*
 * Holds the add-vehicle form in Compose observable state, so assigning a new AddVehicleState copy
 * updates its readers. The repository and analytics manager are exposed here for SaveVehicle.
 */
package app.addvehicle

import analytics.AnalyticsEventManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.db.UserRepository

class AddVehicleViewModel(
    val userRepository: UserRepository,
    val analyticsEventManager: AnalyticsEventManager
): ViewModel() {
    /**
     * Starts with empty fields, no errors, no dialog and not loading.
     */
    var state by mutableStateOf(AddVehicleState(
        isLoading = false,
        licensePlate = "",
        showLicensePlateEmptyError = false,
        showLicensePlateInvalidError = false,
        showLicensePlateNotFoundError = false,
        description = "",
        showDescriptionEmptyError = false,
        showErrorDialog = null,
        addVehicleSuccess = false
    ))
}

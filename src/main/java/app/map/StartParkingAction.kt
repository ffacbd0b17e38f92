/*
 * Selects the saved location from the confirmation data and passes along whether the map handler
 * reports the permission as GRANTED. For any kind other than 0, it also launches StartParkingJob
 * in the view model's scope.
 */
package app.map

import androidx.lifecycle.viewModelScope
import app.map.ui.MapHandler
import app.map.ui.PermissionStatus
import kotlinx.coroutines.launch

class StartParkingAction(
    val viewModel: MapViewModel,
    val confirmationData: StartParkingTransactionConfirmationData,
    val mapHandler: MapHandler,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val permissionGranted = mapHandler.permissionStatus() == PermissionStatus.GRANTED
                viewModel.selectSavedLocation(confirmationData, permissionGranted)
            }
            else -> {
                val permissionGranted = mapHandler.permissionStatus() == PermissionStatus.GRANTED
                viewModel.selectSavedLocation(confirmationData, permissionGranted)
                // The job is launched only after selectSavedLocation has returned, so it starts
                // once the selection has been handed to the view model.
                viewModel.viewModelScope.launch(block = StartParkingJob(viewModel))
            }
        }
    }
}

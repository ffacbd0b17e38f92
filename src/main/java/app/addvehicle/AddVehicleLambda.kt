/*
 * Handles three UI callbacks picked by type: 0 places the add-vehicle form in a lazy list, 1 takes
 * license plate input, and any other value takes description input. Text edits replace the view
 * model state with a copy and clear that field's error flags, which SaveVehicle checks before it
 * saves.
 */
package app.addvehicle

import app.ui2.AppUtils
import app.licenseplate.LicensePlatePatterns
import i0.c_2
import androidx.compose.foundation.lazy.LazyListScope

class AddVehicleLambda(val viewModel: AddVehicleViewModel, val type: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (type) {
            0 -> {
                // Content of the ScrollableBottomButtonScreen
                val scope = o as LazyListScope
                scope.item { AppUtils.AddVehicleForm(viewModel) }
            }
            1 -> {
                val s = o as String

                // Once the current license plate is valid, allow at most 6 characters, otherwise at most 8
                if ((!LicensePlatePatterns.isValid(viewModel.state.licensePlate) || s.length <= 6) && s.length <= 8) {
                    // Reached only when the length check passes. For example, with a valid stored
                    // plate a 7-character input is dropped, and a 9-character input is always
                    // dropped. The kept text is stored uppercased.
                    viewModel.state = viewModel.state.copy(
                        licensePlate = s.uppercase(),
                        showLicensePlateEmptyError = false,
                        showLicensePlateInvalidError = false,
                        showLicensePlateNotFoundError = false
                    )
                }
            }
            else -> {
                val s = o as String

                viewModel.state = viewModel.state.copy(
                    description = s,
                    showDescriptionEmptyError = false
                )
            }
        }
    }
}

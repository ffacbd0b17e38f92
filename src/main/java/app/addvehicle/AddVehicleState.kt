/*
 * Immutable snapshot of the add-vehicle form; updates build new copies. showErrorDialog holds a
 * caught save exception, and null means no dialog.
 */
package app.addvehicle

data class AddVehicleState(
    val isLoading: Boolean,
    val licensePlate: String,
    val showLicensePlateEmptyError: Boolean,
    val showLicensePlateInvalidError: Boolean,
    val showLicensePlateNotFoundError: Boolean,
    val description: String,
    val showDescriptionEmptyError: Boolean,
    val showErrorDialog: Exception?,
    val addVehicleSuccess: Boolean
)

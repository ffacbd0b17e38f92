/*
 * Immutable vehicles screen state. Each change is made by copy and stored through the view model's
 * state property.
 */
package app.vehicles

import account.model.Product
import account.model.Vehicle

data class VehiclesState(
    val isLoading: Boolean,
    val connectedVehicles: Map<Product, List<Vehicle>>,
    val otherVehicles: List<Vehicle>,
    val isEditable: Boolean,
    val showDeleteButton: Boolean,
    val showGeneralErrorDialog: Boolean,
    val maxNumberVehiclesReached: Boolean,
)

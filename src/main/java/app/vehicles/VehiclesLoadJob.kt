/*
 * Rebuilds the vehicle lists in the view model's state from each user update. Vehicles are grouped
 * under each of the user's products and sorted with ParkingFilters. Vehicles with no product form
 * their own list.
 */
package app.vehicles

import account.model.Product
import account.model.User
import account.model.Vehicle
import java.util.TreeMap

class VehiclesLoadJob(private val viewModel: VehiclesViewModel) {
    suspend operator fun invoke(user: User?) {
        // A null user yields no vehicles and an empty map.
        val allVehicles = user?.vehicles ?: emptyList()
        val connectedVehicles: Map<Product, List<Vehicle>> = if (user != null) {
            val map = LinkedHashMap<Product, List<Vehicle>>()
            for (product in user.products) {
                // Vehicles are matched by product id, so a vehicle whose product is not among
                // user.products lands in neither list.
                map[product] = allVehicles.filter { it.product?.id == product.id }
            }
            map.toSortedMap(
                ParkingFilters()
            )
        } else {
            TreeMap()
        }
        viewModel.state = viewModel.state.copy(
            connectedVehicles = connectedVehicles,
            otherVehicles = allVehicles.filter { it.product == null },
            maxNumberVehiclesReached = user != null && allVehicles.size >= user.maxNumberOfVehicles,
        )
    }
}

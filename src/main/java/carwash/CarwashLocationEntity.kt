/*
 * Holds one carwash location: identifier, coordinates and offered products.
 */
package carwash

data class CarwashLocationEntity(
    val id: String,
    val longitude: Double,
    val latitude: Double,
    val products: ArrayList<CarwashProduct>,
)

/*
 * Value holder for carwash location filtering: a show flag, selected product ids and an
 * all-products flag.
 */
package app.filter

data class CarwashLocationFilter(
    val show: Boolean,
    val products: List<CarwashProductId>,
    val showAllProducts: Boolean
)

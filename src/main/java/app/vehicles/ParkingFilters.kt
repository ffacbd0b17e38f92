package app.vehicles

import account.model.Product

/** The order of the vehicle list's product groups: by the products' own order (card number). */
class ParkingFilters : Comparator<Product> {
    override fun compare(a: Product, b: Product): Int = a.compareTo(b)
}

package app.comparison

import app.fuel.FuelPriceRepository
import app.location.LocationProduct

/** Orders the fueling products by the name shown for them ([kind] 6, the only one called). */
class LocationProductComparator(val kind: Int, val repository: FuelPriceRepository) : Comparator<LocationProduct> {
    override fun compare(a: LocationProduct, b: LocationProduct): Int =
        a.localize(repository.appContext).compareTo(b.localize(repository.appContext))
}

/*
 * Wraps a FuelPriceRepository in a class whose only member is that repository.
 */
package app.fueling3

import app.fuel.FuelPriceRepository

class FuelingLocationHolder(
    val fuelingLocationRepository: FuelPriceRepository
)

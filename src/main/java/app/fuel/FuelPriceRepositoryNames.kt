package app.fuel

/** The brands of the fueling locations, under the name the filters and main view models call. */
suspend fun FuelPriceRepository.loadBrands(): List<String> = fetchBrands()

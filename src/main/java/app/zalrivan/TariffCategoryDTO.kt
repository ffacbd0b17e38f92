package app.zalrivan

/** A tariff of a location's connector group: the same shape as the current tariffs' items. */
typealias TariffCategoryDTO = TariffDTO

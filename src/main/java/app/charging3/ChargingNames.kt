package app.charging3

import app.zalrivan.TariffDTO
import app.zalrivan.ZalriVanTariffDTO

/** A charging location's details, under the name the repository returns them by. */
typealias Feature = app.charging2.ZalriVanDetails

typealias Tariff = app.charging2.Tariff

/** A connector group's tariffs are keyed by the tariff key its connectors name. */
val ZalriVanTariffDTO.label: String get() = tariffKey

val ZalriVanTariffDTO.offerings: List<TariffDTO> get() = tariffs

package tariffs

/** The map view model's names for a parking zone's pricing regulation and its type. */
typealias TariffGroup = app.geo.ParkingZoneRegulation
typealias TariffKind = app.geo.PricingRegulationType

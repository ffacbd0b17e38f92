package app.filter

/** A carwash product as the filters store it: its id. */
typealias CarwashProductId = String

/** A fueling brand as the filters store it: its name. */
typealias FuelingLocationBrand = String

/** The parking-zone filter as the filter preferences read it. */
typealias ParkingZoneFilter = ParkingFilter

package app.fueling

/** A fueling location found in the map's bounds, with its product prices. */
typealias GeoPoint3 = FuelingLocationWithProductPriceEntity

package app.dispatch2

import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneCostIndicationEntity

/** The entities' keys under the names the insertion adapter binds them by. */
val ParkingZoneCostIndicationEntity.entityId: String get() = id
val ParkingPointOfSaleLocationEntity.locationId: String get() = id
val ParkingPointOfSaleLocationEntity.locationName: String get() = name

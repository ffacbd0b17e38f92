package app.support

import app.map.SelectedParkingPointOfSaleLocation
import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneEntity
import app.parking3.ParkingZoneWithCostIndicationsEntity

// The parking screens' names for the selected point of sale's state (parking.ParkingUiState).

/** The point of sale whose parking the screens show. */
val SelectedParkingPointOfSaleLocation.zone: ParkingPointOfSaleLocationEntity? get() = parkingPointOfSaleLocationEntity

/** Its zone with the zone's cost indications. */
val SelectedParkingPointOfSaleLocation.pricing: ParkingZoneWithCostIndicationsEntity? get() = parkingZoneWithCostIndicationsEntity

/** The zone itself. */
val ParkingZoneWithCostIndicationsEntity.details: ParkingZoneEntity get() = parkingZoneEntity

/** The point of sale's name. */
val SelectedParkingPointOfSaleLocation.label: String get() = parkingPointOfSaleLocationEntity?.name.orEmpty()

/** The zone's name. */
val SelectedParkingPointOfSaleLocation.subLabel: String? get() = parkingZoneWithCostIndicationsEntity?.parkingZoneEntity?.name

/** The zone's jurisdiction. */
val SelectedParkingPointOfSaleLocation.caption: String? get() = parkingZoneWithCostIndicationsEntity?.parkingZoneEntity?.jurisdictionName

/** The zone's pricing regulations on the selected date. */
val SelectedParkingPointOfSaleLocation.options: List<String?> get() = currentParkingZonePricingRegulations.orEmpty()

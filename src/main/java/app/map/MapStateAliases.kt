package app.map

/** A quick filter chosen on the map. */
typealias ChargeSelectPlugType = app.locations.LocationCategory

/** An active parking transaction shown on the map. */
typealias UserLocationUpdateDTO = app.parking4.ParkingTransaction

/** The step of the fueling summary tutorial. */
typealias EntryTask = MapMode

/** The step of the fueling summary tutorial, as the view model starts it. */
typealias MapOverlay = MapMode

/** The id of a parking transaction. */
typealias TransactionId = String

/** A vehicle offered when a parking transaction starts. */
typealias VehicleEntity = account.model.Vehicle

/** The selected charging marker. */
typealias ZalriVanSelection = FuelingFeatureItem

/** The selected fueling marker. */
typealias FuelingLocationSelection = ChargingFeatureItem

/** The selected carwash marker. */
typealias CarwashLocationSelection = ParkingFeatureItem

/** The selected parking point-of-sale marker. */
typealias ParkingPointOfSaleSelection = FeatureHolder

/** The parking part of the map state, as its update steps read it. */
typealias ParkingZoneState = SelectedParkingPointOfSaleLocation

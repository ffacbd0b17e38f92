package app.map

/** The parking part of the map state: the selected point of sale with its zone and transactions. */
typealias ParkingState = SelectedParkingPointOfSaleLocation

/** What a parking transaction starts with, as the confirmation shows it. */
typealias ParkingTransactionData = StartParkingTransactionConfirmationData

package parking

/** The tutorial's steps over the parking screens. */
typealias ParkingTutorialStep = app.map.ParkingTutorialState

/** The parking screens' state: the selected point of sale, its zone, pricing and vehicles. */
typealias ParkingUiState = app.map.SelectedParkingPointOfSaleLocation

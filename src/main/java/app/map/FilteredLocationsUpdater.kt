/*
 * Keeps the map state's active parking transactions in step with the repository, sorted with the
 * latest start first. The selected point-of-sale location only gets the transactions whose area id
 * matches its own area id.
 */
package app.map

import app.licenseplate.ParkingListLoaded

internal suspend fun FilteredLocationsUpdater(viewModel: MapViewModel): Nothing = viewModel.parkingTransactionRepository.activeTransactions.collect { result ->
        val items = (result as? ParkingListLoaded)?.transactions.orEmpty()
        val activeParkingTransactions = items.sortedWith(compareByDescending { it.resolveStartTime() })
        // State is read once, so both fields are built from the same snapshot.
        viewModel.state.let { state ->
            viewModel.setState(state.copy(
                activeParkingTransactions = activeParkingTransactions,
                selectedParkingPointOfSaleLocation = state.selectedParkingPointOfSaleLocation?.copy(
                    activeParkingTransactions = items
                        .filter { it.area.id == state.selectedParkingPointOfSaleLocation.parkingPointOfSaleLocationEntity?.areaId }
                        .sortedWith(compareByDescending { it.resolveStartTime() }),
                )
            ))
        }
    }

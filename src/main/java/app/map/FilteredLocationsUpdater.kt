package app.map

private suspend fun FilteredLocationsUpdater(viewModel: MapViewModel) = app.parking3.LocationsRepository.filteredLocationsStateFlow.collect { result ->
        val items = result.items.orEmpty()
        // Newest entry first. A null items list gives an empty list.
        val activeParkingTransactions = items.sortedWith(compareByDescending { it.entryDate })
        viewModel.state.let { state ->
            viewModel.setState(state.copy(
                activeParkingTransactions = activeParkingTransactions,
                selectedParkingPointOfSaleLocation = state.selectedParkingPointOfSaleLocation?.copy(
                    parkingZoneWithCostIndications = items
                        .filter { it.area.id == state.selectedParkingPointOfSaleLocation.parkingPointOfSaleLocation?.areaId }
                        .sortedWith(compareByDescending { it.entryDate }),
                )
            ))
        }
    }

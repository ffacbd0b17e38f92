package app.device

internal suspend fun fuelingLocationsRefreshCoroutine(viewModel: MainViewModel) =
    viewModel.fuelingLocationRepository.fetchStations()

package app.device

internal suspend fun carwashLocationsCoroutine(viewModel: MainViewModel) =
    viewModel.carwashLocationRepository.loadWashes()

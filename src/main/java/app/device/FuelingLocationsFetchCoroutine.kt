package app.device

internal suspend fun fuelingLocationsFetchCoroutine(viewModel: MainViewModel) =
    viewModel.fuelingLocationRepository.loadBrands()

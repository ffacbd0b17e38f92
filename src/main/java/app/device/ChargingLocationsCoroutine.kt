package app.device

internal suspend fun chargingLocationsCoroutine(viewModel: MainViewModel) =
    viewModel.zalriVanRepository.getSubscriptions()

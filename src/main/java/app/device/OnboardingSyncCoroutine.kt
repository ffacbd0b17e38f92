package app.device

internal suspend fun onboardingSyncCoroutine(viewModel: MainViewModel) {
    if (viewModel.authenticationRepository.hasStoredToken()) {
        viewModel.userRepository.syncUser(false)
    }
    if (viewModel.authenticationRepository.hasStoredToken()) {
        viewModel.zalriVanRepo.refreshSubscriptions()
    }
}

package app.device

/**
 * Suspends until fetchConfigs returns; its exceptions reach the caller uncaught.
 */
internal suspend fun MainViewModel.awaitUpdatesContinuation() {
    appConfigRepo.fetchConfigs()
}

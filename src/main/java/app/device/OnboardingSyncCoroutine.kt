/*
 * Brings the user and then their subscriptions up to date, each step only when a stored token
 * exists.
 */
package app.device

internal suspend fun onboardingSyncCoroutine(viewModel: MainViewModel) {
    if (viewModel.authenticationRepository.hasStoredToken()) {
        // Passes false as the only argument; MainViewModel makes the same call with
        // createOnMissingUser = false.
        viewModel.userRepository.syncUser(false)
    }
    // The token is checked again after the user sync, so if it is gone by then, the subscription
    // refresh is skipped.
    if (viewModel.authenticationRepository.hasStoredToken()) {
        viewModel.zalriVanRepo.refreshSubscriptions()
    }
}

/** Runs [onboardingSyncCoroutine] as the start-up step that StartupLoader launches. */
internal class OnboardingSyncCoroutine(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        onboardingSyncCoroutine(viewModel)
    }
}

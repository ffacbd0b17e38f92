/*
 * Fetches the available versions and passes them to findNewerVersion. A non-null result is copied
 * into the showVersionCheckDialog field of uiState, and a null result leaves the state unchanged.
 * LoadVersionContinuation wraps the same step as a suspend function object.
 */
package app.device

import timber.log.Timber

internal suspend fun MainViewModel.loadVersionContinuation() {
    try {
        findNewerVersion(
            versions = versionCheckRepo.fetchVersions()
        )?.also { newerVersion ->
            uiState.value = uiState.value.copy(
                showVersionCheckDialog = newerVersion
            )
        }
    } catch (throwable: Exception) {
        // Any Exception from fetching or comparing versions is logged here and not rethrown, so
        // uiState keeps its previous value.
        Timber.e(throwable, "failed to get version from api")
    }
}

/** Runs [loadVersionContinuation] as the step that NavigationLauncher launches. */
internal class LoadVersionContinuation(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadVersionContinuation()
    }
}

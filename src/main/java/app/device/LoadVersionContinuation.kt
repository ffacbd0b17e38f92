package app.device

import timber.log.Timber

internal suspend fun MainViewModel.loadVersionContinuation() {
    // Failures are only logged; a null from findNewerVersion leaves uiState unchanged.
    try {
        findNewerVersion(
            versions = versionCheckRepo.fetchVersions()
        )?.also { newerVersion ->
            uiState.value = uiState.value.copy(
                showVersionCheckDialog = newerVersion
            )
        }
    } catch (throwable: Exception) {
        Timber.e(throwable, "failed to get version from api")
    }
}

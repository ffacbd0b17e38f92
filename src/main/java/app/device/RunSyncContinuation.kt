/*
 * Refreshes the fueling location cache and suspends until the refresh completes.
 */
package app.device

internal suspend fun MainViewModel.runSyncContinuation() {
    fuelingLocationRepository.refreshCache()
}

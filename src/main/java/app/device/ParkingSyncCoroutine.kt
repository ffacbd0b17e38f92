/*
 * Asks the view model's parking zone repository to refresh zones if stale.
 */
package app.device

internal suspend fun parkingSyncCoroutine(viewModel: MainViewModel) {
    viewModel.parkingRepository.refreshZonesIfStale()
}

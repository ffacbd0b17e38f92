/*
 * Calls refresh on zalriVanRepository and suspends until it returns.
 */
package app.device

internal suspend fun MainViewModel.runUpdateContinuation() {
    zalriVanRepository.refresh()
}

/*
 * Refreshes the carwash location cache and returns when that refresh finishes.
 */
package app.device

internal suspend fun MainViewModel.processQueueContinuation() {
    return carwashLocationRepository.refreshCache()
}

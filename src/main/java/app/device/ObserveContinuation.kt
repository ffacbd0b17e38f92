/*
 * Every navigation destination that is emitted resets the view model to DefaultDestination through
 * a kind-1 handler.
 */
package app.device

internal suspend fun MainViewModel.observeContinuation() {
    navigationRepository.destinations.collect(
        collector = RegistrationHandler(owner = this, kind = 1)
    )
}

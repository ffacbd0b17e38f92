/*
 * Collects userFlow with a kind-0 RegistrationHandler, which syncs favorite locations for each
 * non-null user.
 */
package app.device

internal suspend fun MainViewModel.enqueueContinuation() {
    return userRepository.userFlow.collect(
        collector = RegistrationHandler(
            owner = this,
            kind = 0
        )
    )
}

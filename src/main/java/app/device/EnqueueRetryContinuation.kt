/*
 * Collects userFlow with a kind-2 RegistrationHandler, which registers the device for each
 * non-null user.
 */
package app.device

internal suspend fun MainViewModel.enqueueRetryContinuation() {
    return userRepository.userFlow.collect(
        collector = RegistrationHandler(
            owner = this,
            kind = 2
        )
    )
}

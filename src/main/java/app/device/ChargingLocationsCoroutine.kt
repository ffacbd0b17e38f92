/*
 * Fetches subscriptions through the view model's subscription repository, packaged as a suspend
 * function taking a coroutine scope.
 */
package app.device

internal suspend fun chargingLocationsCoroutine(viewModel: MainViewModel) =
    viewModel.zalriVanRepository.getSubscriptions()

/** Runs [chargingLocationsCoroutine] as the start-up step that StartupLoader launches. */
internal class ChargingLocationsCoroutine(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The scope is ignored; the step ends once getSubscriptions returns.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        chargingLocationsCoroutine(viewModel)
    }
}

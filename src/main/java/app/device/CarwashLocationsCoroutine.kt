/*
 * Loads car wash data through the view model's carwash repository, packaged as a suspend function
 * taking a coroutine scope.
 */
package app.device

internal suspend fun carwashLocationsCoroutine(viewModel: MainViewModel) =
    viewModel.carwashLocationRepository.loadWashes()

/** Runs [carwashLocationsCoroutine] as the start-up step that StartupLoader launches. */
internal class CarwashLocationsCoroutine(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The scope is ignored; the step ends once loadWashes returns.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        carwashLocationsCoroutine(viewModel)
    }
}

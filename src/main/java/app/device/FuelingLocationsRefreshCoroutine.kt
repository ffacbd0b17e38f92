/*
 * Fetches fueling stations through the view model's fuel price repository, packaged as a suspend
 * function taking a coroutine scope.
 */
package app.device

internal suspend fun fuelingLocationsRefreshCoroutine(viewModel: MainViewModel) =
    viewModel.fuelingLocationRepository.fetchStations()

/** Runs [fuelingLocationsRefreshCoroutine] as the start-up step that StartupLoader launches. */
internal class FuelingLocationsRefreshCoroutine(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The scope is ignored; the step ends once fetchStations returns.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fuelingLocationsRefreshCoroutine(viewModel)
    }
}

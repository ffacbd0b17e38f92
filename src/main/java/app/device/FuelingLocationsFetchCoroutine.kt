/*
 * Loads fuel brands through the loadBrands extension on the view model's fuel price repository,
 * packaged as a suspend function taking a coroutine scope.
 */
package app.device

import app.fuel.loadBrands

internal suspend fun fuelingLocationsFetchCoroutine(viewModel: MainViewModel) =
    viewModel.fuelingLocationRepository.loadBrands()

/** Runs [fuelingLocationsFetchCoroutine] as the start-up step that StartupLoader launches. */
internal class FuelingLocationsFetchCoroutine(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The scope is ignored; the step just awaits the load.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fuelingLocationsFetchCoroutine(viewModel)
    }
}

/*
 * Fetches the app configs through appConfigRepo, both as a MainViewModel extension and as a
 * suspend function object whose invoke ignores its scope argument.
 */
package app.device

internal suspend fun MainViewModel.awaitUpdatesContinuation() {
    appConfigRepo.fetchConfigs()
}

/** Runs [awaitUpdatesContinuation] as the start-up step that StartupLoader launches. */
internal class AwaitUpdatesContinuation(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.awaitUpdatesContinuation()
    }
}

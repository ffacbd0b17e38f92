package app.coroutines2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Failures of the block or of the success callback are reported on the main thread.
suspend fun <T> safeCallCoroutine(
    suspendBlock: suspend () -> T,
    onSucess: (T) -> Unit,
    onError: (Exception) -> Unit
) {
    // A throw from onSucess is caught too, so onError can follow a failed success callback; Errors
    // are not caught.
    try {
        val result = suspendBlock()
        withContext(Dispatchers.Main) { onSucess(result) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { onError(e) }
    }
}

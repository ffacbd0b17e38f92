package app.errors

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * The exception to throw in place of this failure: [map] is given the failure and the caller's
 * coroutine context, and may read the failed response.
 */
suspend fun Throwable.recover(map: suspend (Throwable, CoroutineContext) -> Throwable): Throwable =
    map(this, coroutineContext)

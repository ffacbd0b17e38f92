package app.coroutines3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Stands in the intercepted slot once the intercepted continuation was released, as Kotlin's own
 * marker does: it is never run.
 */
internal object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}

package app.engine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler element under [key]. Kind 0, the one a session's context is built with,
 * ignores the failure, so a failed child leaves the session's supervisor and its other work be.
 */
class HandlerElement(key: CoroutineContext.Key<*>, val kind: Int) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}

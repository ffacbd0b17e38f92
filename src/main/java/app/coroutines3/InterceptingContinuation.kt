package app.coroutines3

import app.charging.ui3.Continuation
import app.charging.ui3.ContinuationInterceptor
import app.charging.ui3.CoroutineContext

/**
 * Continuation that carries a [CoroutineContext] and caches its intercepted form.
 *
 * Without an explicit context, the context of the completion continuation is used.
 */
abstract class InterceptingContinuation : BaseContinuationImpl {

    private val _context: CoroutineContext?

    @Transient
    private var intercepted: Continuation<Any?>? = null

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    /**
     * The completion's context is taken here, so a null completion leaves the context null and
     * reading `context` then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws NullPointerException when the instance was built without a context.
     */
    override val context: CoroutineContext
        get() = _context!!

    /**
     * Returns this continuation as wrapped by the context's [ContinuationInterceptor],
     * or itself when the context has none. The result is cached.
     */
    fun interceptedContinuation(): Continuation<Any?> = intercepted
        ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also {
            intercepted = it
        }

    /**
     * Hands the cached intercepted continuation back to the interceptor
     * and replaces it with [CompletedContinuation].
     */
    fun releaseInterceptedContinuation() {
        // When no interceptor was found, the cache holds this object itself, so there is nothing
        // to hand back.
        intercepted?.takeIf { it !== this }?.let {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(it)
        }
        // Later calls to intercepted() return CompletedContinuation instead of intercepting again.
        intercepted = CompletedContinuation
    }
}

package app.coroutines3

import app.charging.ui3.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Continuation-based lambda with a fixed [arity].
 *
 * Until it has a completion continuation, it is rendered as a lambda.
 */
abstract class SuspendLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?) : RestrictedContinuation(completion), FunctionBase<Any> {

    /**
     * Without a completion, the instance is printed like an ordinary lambda rather than as a
     * continuation.
     */
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else super.toString()
}

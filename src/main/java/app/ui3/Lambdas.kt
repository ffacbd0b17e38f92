// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
@file:Suppress("FunctionName")

package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda that is not remembered: composableLambdaInstance(key, tracked, block). */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): ComposableLambda = i0.d_2.e(key, block, composer)
}

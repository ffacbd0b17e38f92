// Names under which the lowered code calls the Compose runtime's composable lambdas.
@file:Suppress("FunctionName")

package app.compose.runtime

import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda that is not remembered: composableLambdaInstance(key, tracked, block). */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
@file:Suppress("FunctionName")

package composition

import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda that is not remembered: composableLambdaInstance(key, tracked, block). */
fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableContent = composableLambdaInstance(key, tracked, block)

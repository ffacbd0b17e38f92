// Shortened name of the Compose runtime's composable lambda (androidx.compose.runtime.internal).
@file:Suppress("FunctionName", "ClassName")

package i0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias c_2 = ComposableLambda

/** A composable lambda that is not remembered: composableLambdaInstance(key, tracked, block). */
fun c_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

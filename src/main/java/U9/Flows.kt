// Shortened names of kotlinx.coroutines.flow.
@file:Suppress("FunctionName", "ClassName", "UNUSED_PARAMETER")

package U9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** onEach: the flow that runs [action] on each value of [flow] (kind 3 of the shortened transform). */
fun <T> t_2(flow: Flow<T>, action: suspend (T) -> Unit, kind: Int): Flow<T> = flow.onEach(action)

object g0_2 {
    /** launchIn: collects [flow] in [scope]. */
    @JvmStatic
    fun <T> t(flow: Flow<T>, scope: CoroutineScope) = flow.launchIn(scope)
}

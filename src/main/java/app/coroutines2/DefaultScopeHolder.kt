/*
 * Each invoke builds a new IO scope with a SupervisorJob, so one child's failure leaves its
 * siblings running.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DefaultScopeHolder : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
    }
}

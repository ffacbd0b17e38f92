package app.coroutines2

import R9.E_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object DefaultScopeHolder : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // Each call builds a fresh scope on the IO dispatcher; holders must cache it.
        return CoroutineScope(Dispatchers.IO.plus(E_2.e()))
    }
}

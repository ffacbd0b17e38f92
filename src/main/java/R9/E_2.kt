package R9

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines' builders under their shortened names. In the builders the
 * int argument is the compiled call's default mask: bit 1 takes the default context, bit 2 the
 * default start.
 */
object E_2 {

    /** launch */
    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(contextOf(context, mask), startOf(start, mask), suspendBlock(block))

    /** async, whose compiled form here has no start argument. */
    @JvmStatic
    fun f(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope.async(contextOf(context, mask), CoroutineStart.DEFAULT, suspendBlock(block))

    private fun contextOf(context: CoroutineContext?, mask: Int): CoroutineContext =
        if (mask and 1 != 0) EmptyCoroutineContext else context!!

    private fun startOf(start: CoroutineStart?, mask: Int): CoroutineStart =
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!

    @Suppress("UNCHECKED_CAST")
    private fun <T> suspendBlock(block: Any): suspend CoroutineScope.() -> T =
        block as suspend CoroutineScope.() -> T
}

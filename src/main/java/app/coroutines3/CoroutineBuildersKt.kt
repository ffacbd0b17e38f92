package app.coroutines3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** kotlinx.coroutines' launch in its compiled form, under the name these callers use. */
object CoroutineBuildersKt {
    /** The int argument is the default mask: bit 1 takes the default context, bit 2 the default start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        R9.E_2.z(scope, context, start, block, mask)
}

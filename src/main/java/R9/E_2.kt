package R9

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking

/**
 * kotlinx.coroutines' builders and scope helpers under their shortened names. In the builders the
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

    /** runBlocking in an empty context */
    @JvmStatic
    fun F(block: Any): Any? = runBlocking(EmptyCoroutineContext, suspendBlock(block))

    /** CoroutineScope(context) */
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** SupervisorJob() */
    @JvmStatic
    fun e(): Job = SupervisorJob()

    /** scope + context */
    @JvmStatic
    fun B(scope: CoroutineScope, context: CoroutineContext): CoroutineScope = scope.plus(context)

    /** scope.isActive */
    @JvmStatic
    fun w(scope: CoroutineScope): Boolean = scope.isActive

    /** context.isActive */
    @JvmStatic
    fun x(context: CoroutineContext): Boolean = context.isActive

    /** context.job */
    @JvmStatic
    fun s(context: CoroutineContext): Job = context.job

    /** job.cancel(message, cause) */
    @JvmStatic
    fun j(job: Job, message: String, cause: Throwable?) = job.cancel(message, cause)

    /** delay(timeMillis) */
    @JvmStatic
    suspend fun m(timeMillis: Long) = delay(timeMillis)

    private fun contextOf(context: CoroutineContext?, mask: Int): CoroutineContext =
        if (mask and 1 != 0) EmptyCoroutineContext else context!!

    private fun startOf(start: CoroutineStart?, mask: Int): CoroutineStart =
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!

    @Suppress("UNCHECKED_CAST")
    private fun <T> suspendBlock(block: Any): suspend CoroutineScope.() -> T =
        block as suspend CoroutineScope.() -> T
}

package R9

// kotlinx.coroutines' types under their shortened names.

typealias A_2 = kotlinx.coroutines.CoroutineName

typealias B_2 = kotlinx.coroutines.CoroutineScope

typealias C_2 = kotlinx.coroutines.CoroutineStart

typealias H_2<T> = kotlinx.coroutines.Deferred<T>

typealias S_2 = kotlinx.coroutines.DisposableHandle

typealias x_2 = kotlinx.coroutines.CoroutineDispatcher

typealias k0_2 = kotlinx.coroutines.Job

typealias y0_2 = kotlinx.coroutines.Job

typealias A0_2 = kotlinx.coroutines.CompletableJob

/** complete() under its shortened name. */
fun kotlinx.coroutines.CompletableJob.f0(): Boolean = complete()

package coroutines

/** kotlinx.coroutines.CoroutineScope under the name these callers use. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

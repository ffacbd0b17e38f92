package app.coroutines6

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where the token refresh runs: the dispatcher of blocking I/O. */
val DispatcherContext: CoroutineContext = Dispatchers.IO

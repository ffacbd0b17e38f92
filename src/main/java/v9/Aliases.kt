package v9

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Kotlin's coroutine types under their shortened names.

typealias d_2 = Continuation<Any?>

typealias h_2 = CoroutineContext.Element

typealias i_2<E> = CoroutineContext.Key<E>

typealias j = CoroutineContext

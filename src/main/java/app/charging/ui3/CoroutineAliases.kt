package app.charging.ui3

// Kotlin's coroutine types under the names these callers use.

typealias Continuation<T> = kotlin.coroutines.Continuation<T>

typealias CoroutineContext = kotlin.coroutines.CoroutineContext

typealias ContinuationInterceptor = kotlin.coroutines.ContinuationInterceptor

typealias Element = kotlin.coroutines.CoroutineContext.Element

typealias AbstractElement = kotlin.coroutines.AbstractCoroutineContextElement

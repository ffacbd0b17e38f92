package x9

// Kotlin's coroutine frame type under its shortened name.

typealias d_2 = kotlin.coroutines.jvm.internal.CoroutineStackFrame

package io.ktor.utils.io

// Ktor's channel types under the shortened names the app's copies of its engine use.

typealias K_2 = ByteWriteChannel

typealias t_2 = ByteReadChannel

typealias d0_2 = WriterScope

/** WriterScope.channel */
val d0_2.a: ByteWriteChannel get() = channel

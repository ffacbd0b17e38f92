package U8

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation

// Ktor's outgoing content types under their shortened names.

typealias d_2 = OutgoingContent

typealias a_2 = OutgoingContent.WriteChannelContent

/** The content's write as a function of the channel and the caller's continuation. */
@Suppress("UNCHECKED_CAST")
val a_2.a: Function2<Any?, Any?, Any?>
    get() = { channel, continuation ->
        (a_2::writeTo as Function3<a_2, ByteWriteChannel, Continuation<Unit>, Any?>)(this, channel as ByteWriteChannel, continuation as Continuation<Unit>)
    }

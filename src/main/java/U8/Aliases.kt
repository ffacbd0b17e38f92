package U8

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation

/** The content's write as a function of the channel and the caller's continuation. */
@Suppress("UNCHECKED_CAST")
val OutgoingContent.WriteChannelContent.a: Function2<Any?, Any?, Any?>
    get() = { channel, continuation ->
        (OutgoingContent.WriteChannelContent::writeTo as Function3<OutgoingContent.WriteChannelContent, ByteWriteChannel, Continuation<Unit>, Any?>)(this, channel as ByteWriteChannel, continuation as Continuation<Unit>)
    }

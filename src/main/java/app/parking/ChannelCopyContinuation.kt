/*
 * Copies bytes from a BufferedSource into a writer coroutine's channel, written as a suspend state
 * machine. Each round passes a ChannelReadFunction with id 0 to O_2.s together with the scope's
 * channel. That function reads from the source into the ByteBuffer it is given and stores the
 * count in a shared IntRef, and then d is called on the write channel. Before every possible
 * suspension the locals are saved in the fields, and on resume they are restored from them, with
 * label telling which call was pending. The source is closed when the loop ends and also on any
 * failure.
 */
package app.parking

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.O_2
import io.ktor.utils.io.WriterScope
import java.io.Closeable
import kotlin.jvm.internal.Ref
import r9.C_2
import kotlinx.coroutines.isActive

class ChannelCopyContinuation(
    val channel: okio.BufferedSource,
    val callContext: kotlin.coroutines.CoroutineContext,
    val sinkBody: M8.d_2,
    completion: kotlin.coroutines.Continuation<Any?>?
) : x9.i_2(2, completion), Function2<Any?, Any?, Any?> {
    var resource: Closeable? = null
    lateinit var savedContext: kotlin.coroutines.CoroutineContext
    lateinit var savedSinkBody: M8.d_2
    lateinit var savedChannel: okio.BufferedSource
    lateinit var lastRead: Ref.IntRef
    /**
     * Label 0 means not yet started, 1 means suspended inside O_2.s, and 2 means suspended inside
     * the channel's d call.
     */
    var label: Int = 0
    var receiver: Any? = null

    /**
     * Each call gets a fresh instance, so label and the saved fields are never shared between
     * runs; the WriterScope becomes receiver.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        val continuation = ChannelCopyContinuation(channel, callContext, sinkBody, completion)
        continuation.receiver = value
        return continuation
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as WriterScope, completion as kotlin.coroutines.Continuation<Any?>) as ChannelCopyContinuation).invokeSuspend(C_2.a)
    }

    // Copies the channel into the writer until it is closed, the context is no longer active or the end is reached.
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val resumedLabel = label
        val scope: WriterScope
        val source: okio.BufferedSource
        val readContext: kotlin.coroutines.CoroutineContext
        val requestData: M8.d_2
        val read: Ref.IntRef
        val closeable: Closeable?
        when (resumedLabel) {
            0 -> {
                i6.b_2.u(result)
                scope = receiver as WriterScope
                source = channel
                closeable = source
                read = Ref.IntRef()
                readContext = callContext
                requestData = sinkBody
            }
            1, 2 -> {
                read = lastRead
                source = savedChannel
                requestData = savedSinkBody
                readContext = savedContext
                closeable = resource
                scope = receiver as WriterScope
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        try {
            if (resumedLabel != 0) {
                i6.b_2.u(result)
            }
            // After a resumed write the channel still has to be flushed
            var flushPending = resumedLabel == 1
            // Example: when resumed with label 1, the read check and O_2.s are skipped and d is
            // called straight away. When resumed with label 2, the loop condition is checked again
            // before the next read.
            while (true) {
                if (!flushPending) {
                    // read.element starts at 0, so the first round always reads if the source is
                    // open and the context is active. A negative count, which
                    // ReadableByteChannel.read returns at end of stream, ends the loop.
                    if (!(source.isOpen && readContext.isActive && read.element >= 0)) {
                        break
                    }
                    val writeChannel: ByteWriteChannel = scope.channel
                    val readBlock = ChannelReadFunction(read, source, requestData, readContext, 0)
                    receiver = scope
                    resource = closeable
                    savedContext = readContext
                    savedSinkBody = requestData
                    savedChannel = source
                    lastRead = read
                    label = 1
                    if (O_2.s(writeChannel, readBlock, this) === suspended) {
                        return suspended
                    }
                }
                flushPending = false
                val writeChannel: ByteWriteChannel = scope.channel
                receiver = scope
                resource = closeable
                savedContext = readContext
                savedSinkBody = requestData
                savedChannel = source
                lastRead = read
                label = 2
                if (writeChannel.d(this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            // On failure the channel is closed and the original error is rethrown. A close failure
            // is added to it as suppressed rather than replacing it.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (closeFailure: Throwable) {
                    e.addSuppressed(closeFailure)
                }
            }
            throw e
        }

        // On normal exit the source is closed once here; when an error is thrown, the catch path
        // has already closed it.
        closeable?.close()
        return C_2.a
    }
}

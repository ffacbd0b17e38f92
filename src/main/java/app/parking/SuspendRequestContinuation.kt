/*
 * Runs an OutgoingContent's write step as a suspend lambda over a WriterScope. On the first run it
 * casts the content to WriteChannelContent, calls its a with the scope's channel and this
 * continuation, and finishes once that call completes. label is 0 before that call and 1 while it
 * is suspended, so a resume only rechecks the result. Content of any other OutgoingContent subtype
 * fails the cast with ClassCastException. create builds a fresh instance per run, so label is
 * never shared.
 */
package app.parking

import U8.a
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.WriterScope
import io.ktor.http.content.OutgoingContent
import r9.C_2

class SuspendRequestContinuation(
    val content: OutgoingContent,
    completion: kotlin.coroutines.Continuation<Any?>?
) : x9.i_2(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var receiver: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Any?> {
        val continuation = SuspendRequestContinuation(content, completion as kotlin.coroutines.Continuation<Any?>)
        continuation.receiver = value
        return continuation
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as WriterScope, completion as kotlin.coroutines.Continuation<Any?>) as SuspendRequestContinuation).invokeSuspend(Result.success(C_2.a))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver as WriterScope
                val writeContent = content as OutgoingContent.WriteChannelContent
                val channel: ByteWriteChannel = scope.channel
                label = 1
                if (writeContent.a.invoke(channel, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return C_2.a
    }
}
